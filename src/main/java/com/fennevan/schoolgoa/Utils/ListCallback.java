/*
 * Handles list responses that only update the shared cache, with no listener to notify. Kind 0
 * stores the subject map and then always chains an optional-subjects request as kind 2, whether it
 * succeeded or failed. Kind 1 compares a topic map with the current subscriptions, issues
 * messaging subscribe and unsubscribe tasks, and passes their combined completion to a
 * TopicSyncListener. The default kind stores the optional subject map.
 */
package com.fennevan.schoolgoa.Utils;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.SubjectData;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListCallback implements Callback
{
    /**
     * 0 means subjects, 1 means topic subscriptions, and any other value means optional subjects.
     */
    public final int kind;
    public final AppDataManager manager;

    public ListCallback(AppDataManager manager, int kind)
    {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind)
        {
            case 0:
                // A failed subject request still starts the optional-subjects request, so that
                // list is refreshed either way.
                manager.apiService.getOptionalSubjects(manager.data.userLoginData.getUserId()).enqueue(new ListCallback(manager, 2));
                break;
            case 1:
                // Topic sync failures are only logged; subscriptions stay as they were.
                Log.e("TopicManager", "Error getting subscription topics.", t);
                break;
            default:
                // For other kinds a failure leaves the stored list unchanged and nothing is
                // reported.
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind)
        {
            case 0: {
                if (response.body() != null) {
                    // Builds a new map that replaces the stored subjects outright; a repeated id
                    // keeps the last entry.
                    HashMap<String, SubjectData> hashMap = new HashMap<>();
                    for (SubjectData sData : (ArrayList<SubjectData>) response.body()) {
                        hashMap.put(sData.getId(), sData);
                    }
                    manager.data.setSubjectsList(hashMap);

                }
                // Runs after a null body too, so the optional-subjects request always follows.
                manager.apiService.getOptionalSubjects(manager.data.userLoginData.getUserId()).enqueue(new ListCallback(manager, 2));
                break;
            }
            case 1: {
                if (response.body() != null)
                {
                    ArrayList<Task<Void>> subTasks = new ArrayList<>();
                    ArrayList<Task<Void>> unSubsTasks = new ArrayList<>();
                    {
                        // Get the list of topics to be subscribed, and subscribe to them.
                        ArrayList<String> mTopicsToSubscribeTo = manager.data.findUnsubscribedTopics((HashMap<String, Boolean>) response.body());
                        for (int i = 0; i < mTopicsToSubscribeTo.size(); i++) {
                            String topic = mTopicsToSubscribeTo.get(i);
                            // Each topic gets its own task; the call only starts the operation.
                            subTasks.add(FirebaseMessaging.getInstance().subscribeToTopic(topic));
                        }
                    }

                    {
                        // Get the list of topics to unsubscribe from, and unsubscribe from them.
                        ArrayList<String> mTopicsToUnsubscribeFrom = manager.data.findTopicsToUnsubscribe((HashMap<String, Boolean>) response.body());
                        for (int i = 0; i < mTopicsToUnsubscribeFrom.size(); i++) {
                            String topic = mTopicsToUnsubscribeFrom.get(i);
                            unSubsTasks.add(FirebaseMessaging.getInstance().unsubscribeFromTopic(topic));
                        }
                    }

                    // Subscribe and unsubscribe tasks are joined so that whenAll completes only
                    // once every task has finished.
                    ArrayList<Task<Void>> mainTasks = new ArrayList();
                    mainTasks.addAll(subTasks);
                    mainTasks.addAll(unSubsTasks);
                    // The listener receives this callback, the response, the task list and the
                    // value 0.
                    Tasks.whenAll(mainTasks).addOnCompleteListener(new TopicSyncListener(this, response, mainTasks, 0));
                }
                // A null body starts no topic changes.
                break;
            }
            default:
                // Replaces the optional subject map by id; a null body keeps the previous map.
                if (response.body() != null) {
                    HashMap<String, OptionalSubjectData> hashMap = new HashMap<>();
                    for (OptionalSubjectData bodyData : (ArrayList<OptionalSubjectData>) response.body()) {
                        hashMap.put(bodyData.getId(), bodyData);
                    }
                    manager.data.setOptionalSubjectsList(hashMap);

                }
                break;
        }
    }
}
