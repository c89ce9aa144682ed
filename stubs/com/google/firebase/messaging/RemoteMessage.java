// Stand-in for Firebase Messaging's RemoteMessage (the served firebase-messaging needs Firebase's
// servers): one push message, made from the Bundle the system delivers. Keys "from", "google.*",
// "gcm.*", "collapse_key" and "message_type" are the message's own; the other string entries are its
// data payload; "gcm.n.title", "gcm.n.body" and "gcm.n.android_channel_id" make its notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Null when the message has no notification part (no title and no body). */
    public Notification getNotification() {
        // Here the title and body decide; the real RemoteMessage gives a Notification when
        // "gcm.n.e" is "1", whatever the title and body.
        if (bundle.getString("gcm.n.title") == null && bundle.getString("gcm.n.body") == null) {
            return null;
        }
        return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"), bundle.getString("gcm.n.android_channel_id"));
    }

    public static final class Notification {

        private final String title;
        private final String body;
        private final String channelId;

        Notification(String title, String body, String channelId) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
