/*
 * Runs once per process, before any screen opens. It first restores the stored state so every
 * later screen reads the saved store and a ready Retrofit service. It then registers one
 * high-importance notification channel for each entry of NotificationHelper's parallel arrays.
 * Last, it gives the download hub this context.
 */
package com.fennevan.schoolgoa.Activities;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.fennevan.schoolgoa.Utils.AppDataManager;

import app.download.AppServiceHub;
import app.notify.NotificationHelper;

/**
 * The manifest's Application. Loads the saved data, sets up the notification channels and hands
 * itself to the download hub, whose initDownloads() takes it as its context.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first: init loads the store and then builds apiService from the school
        // URL stored in it.
        AppDataManager.getInstance().init(this);

        NotificationHelper.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from Android O on; each id is the channel's name from channelNames.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three NotificationHelper arrays are read at the same index, so they must have
            // equal lengths or a shorter one throws.
            for (int i = 0; i < NotificationHelper.channelNames.length; i++) {
                NotificationChannel channel = new NotificationChannel(NotificationHelper.channelNames[i],
                        getString(NotificationHelper.channelNameResIds[i]), NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(getString(NotificationHelper.channelDescriptionResIds[i]));
                // Creating a channel whose id already exists makes no duplicate, so repeating this
                // at every start is harmless.
                NotificationHelper.notificationManager.createNotificationChannel(channel);
            }
        }

        AppServiceHub.getInstance().source = this;
    }
}
