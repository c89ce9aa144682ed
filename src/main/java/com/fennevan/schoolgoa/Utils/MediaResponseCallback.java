/*
 * Fetches video or audio lists and returns the whole cached list, not just the new items. Kind 0
 * treats the body as a video response and any other kind as an audio response; each is merged into
 * manager.data and saved before the listener hears of it. A null body or a transport failure goes
 * to the listener's onError.
 */
package com.fennevan.schoolgoa.Utils;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.AudioApiResponse;
import com.fennevan.schoolgoa.Datatypes.VideoApiResponse;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MediaResponseCallback implements Callback
{
    public final int kind;
    public final AppDataManager manager;
    /**
     * Receives every outcome; it is used without a null check.
     */
    public final DataCallback callback;

    public MediaResponseCallback(AppDataManager manager, DataCallback callback, int kind)
    {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Both branches forward the raw throwable message, so failures are handled the same
        // whatever the kind.
        switch (kind)
        {
            case 0:
                callback.onError(t.getMessage());
                break;
            default:
                callback.onError(t.getMessage());
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind)
        {
            case 0:{
                if (response.body() != null)
                {
                    // Merging and saving happen before onSuccess, so the returned list already
                    // includes this response.
                    manager.data.updateVideos((VideoApiResponse) response.body());
                    manager.saveData();
                    callback.onSuccess(manager.data.getVideoList());
                }
                else
                    callback.onError(manager.context.getString(R.string.error));
                break;
            }
            default:
                if (response.body() != null)
                {
                    // Same merge, save and return sequence for audio, used for every kind other
                    // than 0.
                    manager.data.updateAudios((AudioApiResponse) response.body());
                    manager.saveData();
                    callback.onSuccess(manager.data.getAudioList());
                }
                else
                    callback.onError(manager.context.getString(R.string.error));
                break;
        }
    }
}
