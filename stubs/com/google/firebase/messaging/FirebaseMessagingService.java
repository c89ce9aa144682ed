// Stand-in for Firebase Messaging's FirebaseMessagingService (the served firebase-messaging needs
// Firebase's servers): the service push messages and new tokens are handed to. Here a test or the run
// delivers them as the system would, by calling onMessageReceived / onNewToken on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
