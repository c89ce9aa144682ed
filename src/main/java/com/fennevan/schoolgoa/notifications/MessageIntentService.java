/*
 * Intent service that cancels the notification with id 888 each time it is started, then hands off
 * to normal IntentService handling, where the intent is only logged.
 */
package com.fennevan.schoolgoa.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;

public class MessageIntentService extends IntentService {

    public MessageIntentService() {
        super("MessageIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Log.d("MessageIntentService", "onHandleIntent() called with: intent = [" + intent + "]");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Runs on the main thread at start time, before the intent is queued for onHandleIntent.
        notificationManager.cancel(888);
        return super.onStartCommand(intent, flags, startId);
    }
}
