/*
 * Turns incoming Firebase Cloud Messaging messages into inbox-style notifications and keeps the
 * device token stored and registered with the server. A data payload (title, body, channelId)
 * takes priority. The notification payload is used when the data payload is empty or showing it
 * threw. On a new token, a changed value is saved and marked unsynced. It is then uploaded when
 * the user is logged in and notifications are enabled. A successful reply marks the token synced
 * and persists the app data.
 */
package com.fennevan.schoolgoa.notifications;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.fennevan.schoolgoa.Datatypes.ApiRegisterFcmTokenData;
import com.fennevan.schoolgoa.Datatypes.ApiResponseDefault;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import com.google.firebase.messaging.RemoteMessage;

import app.notify.NotificationHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public MyFirebaseMessagingService() {
        Log.d("Notifications", "constructor");
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("Notifications", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d("Notifications", "Message data payload: " + remoteMessage.getData());
            try{
                // A missing key yields null for that title, body or channel, and the null is
                // passed on to the helper.
                NotificationHelper.showInboxStyleNotification(remoteMessage.getData().get("title"),
                        remoteMessage.getData().get("body"),
                        remoteMessage.getData().get("channelId"),
                        this
                );
                // Returning here stops a message that carries both payloads from being shown
                // twice.
                return;
            }catch (Exception e){
                // After a failure, control falls through so the notification payload, if present,
                // is shown instead.
                e.printStackTrace();
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("Notifications", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            NotificationHelper.showInboxStyleNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(),
                    remoteMessage.getNotification().getChannelId(),
                    this
            );
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("Tag", "Refreshed token: " + token);
        // Only a changed token resets the synced flag. A repeated token that was already synced
        // fails the check below and is not uploaded again, while one that never synced is retried.
        if(!AppDataManager.getInstance().data.getFcmToken().equals(token)){
            AppDataManager.getInstance().data.setTokenSynced(false);
            AppDataManager.getInstance().data.setFcmToken(token);
            AppDataManager.getInstance().saveData();
        }
        //automatically upload the new token to the server
        AppDataManager appDataManager = AppDataManager.getInstance();
        // If any condition fails, nothing is sent and the synced flag keeps its current value.
        if(appDataManager.isLoggedIn() && appDataManager.data.isNotificationsEnabled() && !AppDataManager.getInstance().data.isTokenSynced()
                && !AppDataManager.getInstance().data.getFcmToken().isEmpty()){
            ApiRegisterFcmTokenData data = new ApiRegisterFcmTokenData(AppDataManager.getInstance().data.getFcmToken(), AppDataManager.getInstance().getDeviceId());
            // The stored login token is sent together with the token and device id.
            Call<ApiResponseDefault> call = AppDataManager.getInstance().apiService.registerFcmToken(data, AppDataManager.getInstance().getLoginData().getToken());
            call.enqueue(new Callback<ApiResponseDefault>() {
                @Override
                public void onResponse(Call<ApiResponseDefault> call, Response<ApiResponseDefault> response) {
                    if (response.body() != null) {
                        ApiResponseDefault data = response.body();
                        // Status 0 counts as success. Any other status, or a null body, leaves the
                        // token marked unsynced.
                        if (data.getStatus() == 0) { //if successful
                            AppDataManager.getInstance().data.setTokenSynced(true);
                            AppDataManager.getInstance().saveData();

                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponseDefault> call, Throwable t) {

                }
            });
        }
    }
}
