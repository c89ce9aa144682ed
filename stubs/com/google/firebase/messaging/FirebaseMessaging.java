// Stand-in for Firebase Messaging's FirebaseMessaging (the served firebase-messaging needs Firebase's
// servers): the topic and token calls complete at once on this device. It keeps the subscribed topics
// and one push token, made here the first time it is asked for. A topic name other than letters, digits
// and -_.~% fails the task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new TreeSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        // A "/topics/" prefix fails the task here, while the real call drops the prefix with a
        // warning before it checks the name.
        if (!isValidTopic(topic)) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        if (!isValidTopic(topic)) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed to now. */
    public synchronized Set<String> getSubscribedTopics() {
        return new TreeSet<>(topics);
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            // The token is the 32 hex digits of a random UUID and is kept only in memory for this
            // process.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    private static boolean isValidTopic(String topic) {
        return topic != null && topic.matches("[a-zA-Z0-9-_.~%]{1,900}");
    }

    /** The RPC client the token-deletion copy (app.download.AppServiceHub.then) reads. */
    public e3.a_2 d;
}
