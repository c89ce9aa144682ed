/*
 * Wraps an API response that lists audio items as VideoData. It can find the newest item by
 * parsing each item's updated date with the shared date-time format.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.ArrayList;

import helpers.DateUtils;

public class AudioApiResponse {
    ArrayList<VideoData> audios;

    public final ArrayList<VideoData> getAudios() {
        return audios;
    }

    /**
     * Scans every item and keeps the largest parsed time in milliseconds. It returns 0 for a null
     * or empty list, so callers can treat 0 as "nothing yet".
     */
    public final long getLatestAudioTime() {
        long latestCalTime = 0;
        if (audios == null || audios.size() == 0)
            return latestCalTime;
        for (VideoData video : audios) {
            long calTime = DateUtils.parseDate(video.getUpdatedDate(), AppConstants.dateTimeFormat).getTime();
            if (calTime > latestCalTime)
                latestCalTime = calTime;
        }

        return latestCalTime;
    }
}
