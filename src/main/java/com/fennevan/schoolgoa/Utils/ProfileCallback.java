/*
 * Handles profile requests whose listener may be absent, so every notification is guarded by a
 * null check. Kind 0 expects a BaseApiResponse and succeeds only on a 2xx status with a body whose
 * success flag is true. Any other kind expects a BaseApiResponseWithData, succeeds when its error
 * field is empty, and passes its data as a HashMap. Nothing is cached or saved here; results go
 * only to the listener.
 */
package com.fennevan.schoolgoa.Utils;

import android.text.TextUtils;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponseWithData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileCallback implements Callback
{
    public final int kind;
    public final AppDataManager manager;
    /**
     * May be null; the request still completes with no one notified.
     */
    public final DataCallback callback;

    public ProfileCallback(AppDataManager manager, DataCallback callback, int kind)
    {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind)
        {
            case 0:
                if (callback != null) {
                    // Kind 0 hides the throwable text behind the localized unable_to_fetch_data
                    // message.
                    callback.onError(manager.context.getString(R.string.unable_to_fetch_data));
                }
                break;
            default:
                if (callback != null) {
                    // Other kinds forward the raw throwable message.
                    callback.onError(t.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind)
        {
            case 0:{
                // A non-2xx status or an empty body both lead to the localized fetch error.
                if (response.isSuccessful() && response.body() != null) {
                    if (((BaseApiResponse) response.body()).getSuccess()) {
                        if (callback != null) {
                            callback.onSuccess((BaseApiResponse) response.body());
                        }
                    } else {
                        if (callback != null) {
                            // When the success flag is false, the server's own error text is
                            // forwarded.
                            callback.onError(((BaseApiResponse) response.body()).getError());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError(manager.context.getString(R.string.unable_to_fetch_data));
                    }
                }
                break;
            }
            default:
                if (response.isSuccessful() && response.body() != null) {
                    // TextUtils.isEmpty treats both a null and an empty error as success.
                    if (TextUtils.isEmpty(((BaseApiResponseWithData) response.body()).getError())) {
                        if (callback != null) {
                            // The data field is cast to HashMap, so a payload of any other shape
                            // throws ClassCastException here.
                            callback.onSuccess((HashMap) ((BaseApiResponseWithData) response.body()).getData());
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(((BaseApiResponseWithData) response.body()).getError());
                        }
                    }
                } else {
                    if (callback != null) {
                        // This branch reports the generic error string, unlike kind 0's
                        // unable_to_fetch_data.
                        callback.onError(manager.context.getString(R.string.error));
                    }
                }
                break;
        }
    }
}
