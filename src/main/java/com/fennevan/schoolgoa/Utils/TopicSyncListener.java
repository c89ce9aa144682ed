/*
 * Commits a topic sync only when it succeeded in full. onComplete walks every subscribe and
 * unsubscribe task passed in, and logs and returns at the first failure. Otherwise it stores the
 * response body as the subscribed-topic map in the manager reached through listCallback, and saves
 * it.
 */
package com.fennevan.schoolgoa.Utils;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Runs when every topic subscribe and unsubscribe task of a sync has finished. When all of them
 * succeeded the server's topics become the stored subscribed set and are saved; otherwise the old
 * set stays, so the next sync tries again.
 */
public final class TopicSyncListener implements OnCompleteListener {
    public final ListCallback listCallback;
    public final Response response;
    public final ArrayList<Task<Void>> tasks;
    public final int kind;

    public TopicSyncListener(ListCallback listCallback, Response response, ArrayList<Task<Void>> tasks, int kind) {
        this.listCallback = listCallback;
        this.response = response;
        this.tasks = tasks;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The task handed to onComplete is not consulted; only the tasks list decides.
        for (Task<Void> topicTask : tasks) {
            if (!topicTask.isSuccessful()) {
                Log.e("TopicManager", "Topic sync incomplete", topicTask.getException());
                return;
            }
        }
        // The body must be the map from topic to flag.
        listCallback.manager.data.setSubscribedFcmTopics((HashMap<String, Boolean>) response.body());
        listCallback.manager.saveData();
    }
}
