package com.fennevan.schoolgoa.notifications;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.fennevan.schoolgoa.Datatypes.ApiRegisterFcmTokenData;
import com.fennevan.schoolgoa.Datatypes.ApiResponseDefault;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import ia.p;

import app.notify.NotificationHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns incoming push messages into inbox-style notifications and keeps the stored push token in
 * sync with the server.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public MyFirebaseMessagingService() {
        Log.d("Notifications", "constructor");
    }

    @Override
    public final void c(p remoteMessage) {
        Log.d("Notifications", "From: " + remoteMessage.f.getString("from"));

        // Check if message contains a data payload.
        if (!remoteMessage.f().isEmpty()) {
            Log.d("Notifications", "Message data payload: " + remoteMessage.f());
            try{
                NotificationHelper.showInboxStyleNotification((String) remoteMessage.f().get("title"),
                        (String) remoteMessage.f().get("body"),
                        (String) remoteMessage.f().get("channelId"),
                        this
                );
                return;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.g() != null) {
            Log.d("Notifications", "Message Notification Body: " + (String) remoteMessage.g().d);
            NotificationHelper.showInboxStyleNotification((String) remoteMessage.g().c,
                    (String) remoteMessage.g().d,
                    (String) remoteMessage.g().e,
                    this
            );
        }
    }

    @Override
    public final void d(String token) {
        Log.d("Tag", "Refreshed token: " + token);
        // A changed token is marked unregistered and saved first, so the upload condition below
        // sees it.
        if(!AppDataManager.getInstance().data.getFcmToken().equals(token)){
            AppDataManager.getInstance().data.setFcmTokenRegistered(false);
            AppDataManager.getInstance().data.setFcmToken(token);
            AppDataManager.getInstance().saveData();
        }
        //automatically upload the new token to the server
        AppDataManager appDataManager = AppDataManager.getInstance();
        // Uploads only when logged in, notifications are enabled, the token is not yet registered
        // and is non-empty. An unchanged token that was already registered triggers no request.
        if(appDataManager.isLoggedIn() && appDataManager.data.isNotificationsEnabled() && !AppDataManager.getInstance().data.isFcmTokenRegistered()
                && !AppDataManager.getInstance().data.getFcmToken().isEmpty()){
            ApiRegisterFcmTokenData data = new ApiRegisterFcmTokenData(AppDataManager.getInstance().data.getFcmToken(), AppDataManager.getInstance().getSessionId());
            Call<ApiResponseDefault> call = AppDataManager.getInstance().apiService.registerFcmToken(data, AppDataManager.getInstance().getLoginData().getAuthToken());
            call.enqueue(new Callback<ApiResponseDefault>() {
                @Override
                public void onResponse(Call<ApiResponseDefault> call, Response<ApiResponseDefault> response) {
                    // A missing body or a non-zero status leaves the token unregistered, so a
                    // later call here retries the upload.
                    if (response.body() != null) {
                        ApiResponseDefault data = response.body();
                        if (data.getStatus() == 0) { //if successful
                            AppDataManager.getInstance().data.setFcmTokenRegistered(true);
                            AppDataManager.getInstance().saveData();

                        }
                    }
                }

                // Failures are ignored, and the registered flag stays false.
                @Override
                public void onFailure(Call<ApiResponseDefault> call, Throwable t) {

                }
            });
        }
    }
}
