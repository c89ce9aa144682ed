/*
 * Wraps the video list from a reply and finds the newest update time among its items.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.ArrayList;

import helpers.DateUtils;

public class VideoApiResponse {

    ArrayList<VideoData> videos;

    public final ArrayList<VideoData> getVideos() {
        return videos;
    }

    /**
     * Parses each updated date with the shared date-time format and keeps the largest millisecond
     * value, so items at 1000 and 3000 ms give 3000. A null or empty list returns 0.
     */
    public final long getLatestUpdateTime() {
        if (videos != null && videos.size() != 0) {
            long tempUpdateDate = 0;
            long fileMaxUpdateTime = 0;
            for (VideoData aVideo : videos) {
                tempUpdateDate = DateUtils.parseDate(aVideo.getUpdatedDate(), AppConstants.dateTimeFormat).getTime();
                if (tempUpdateDate > fileMaxUpdateTime)
                    fileMaxUpdateTime = tempUpdateDate;
            }
            return fileMaxUpdateTime;
        } else
            return 0;
    }
}
