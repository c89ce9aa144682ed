/*
 * Describes one audio or video item read by Gson and derives what a list screen needs: a playback
 * Uri, a thumbnail URL, a subject label and a player intent. The url decides the kind. A vimeo.com
 * prefix marks Vimeo, which plays from streamUrl. A .mp3 ending marks audio. Any other url is
 * played directly and gets a YouTube thumbnail.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.demo.PlayerActivity;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AVListActivity;
import com.fennevan.schoolgoa.Utils.AppConstants;

import com.google.gson.annotations.SerializedName;

import helpers.DateUtils;

public class VideoData {
    private String id;
    @SerializedName(value = "section_id")
    private String sectionId;
    private String status;
    private String title;
    private String url;
    private String streamUrl;
    @SerializedName(value = "updated_date")
    private String updatedDate;
    @SerializedName(value = "class_id")
    private String classId;
    /**
     * Defaults to "0", which getSubjectName treats the same as an empty id.
     */
    @SerializedName(value = "subject_id")
    private String subjectId = "0";
    @SerializedName(value = "subject")
    private String subject;
    @SerializedName(value = "thumbnail_url")
    private String thumbnailUrl;

    /**
     * Builds an intent for PlayerActivity with the VIEW action, the playback Uri as data, and
     * MEDIA_TYPE set to the audio flag. For a Vimeo item without streamUrl, the data is null.
     */
    public final Intent createPlayerIntent(AVListActivity context) {
        Intent mediaPlayNow = new Intent(context, PlayerActivity.class);
        mediaPlayNow.putExtra("prefer_extension_decoders", false);
        mediaPlayNow.setData(getPlaybackUri()).setAction(
                "com.google.android.exoplayer.demo.action.VIEW");
        mediaPlayNow.putExtra("MEDIA_TYPE", isAudio());
        return mediaPlayNow;
    }

    /**
     * Parses updatedDate with the date-only format and rewrites it in the display format.
     */
    public final String getUpdatedDateFormatted() {
        return DateUtils.formatDate(
                DateUtils.parseDate(updatedDate, AppConstants.dateFormat),
                AppConstants.displayDateFormat);
    }

    public final void parseVimeoId(){
        String[] split = this.url.split("https://vimeo.com/");
        if(split.length > 1){
            String vimeoId = split[1].replace("/", ":");
        }
    }

    public final String getClassId() {
        return classId;
    }

    public final String getId() {
        return id;
    }

    public final String getSectionId() {
        return sectionId;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * Vimeo items play only from streamUrl and give null when it is empty; other items parse url
     * as it stands.
     */
    public final Uri getPlaybackUri() {
        if(isVimeo()) {
            if(TextUtils.isEmpty(streamUrl)) {
                return null;
            } else {
                return Uri.parse(streamUrl);
            }
        } else{
            return Uri.parse(getUrl());
        }
    }

    public final String getStreamUrl() {
        return streamUrl;
    }

    public final String getSubjectId() {
        return subjectId;
    }

    /**
     * Logs a warning when a real subject id (neither empty nor "0") comes without a name. In every
     * case, an empty name falls back to the general string resource.
     */
    public final String getSubjectName(AVListActivity context) {
        if(TextUtils.isEmpty(subjectId) || subjectId.equals("0")) {
        } else {
            if(TextUtils.isEmpty(subject))
                Log.w("DataInconsistency", "wrong subject_name " + subject +
                        " for non-null subject_id" + subjectId);
        }

        if(TextUtils.isEmpty(subject)) {
            return context.getString(R.string.general);
        } else {
            return subject;
        }
    }

    /**
     * Tried in order: a thumbnail starting with http is used as given. For Vimeo, a bare thumbnail
     * id becomes a vimeocdn image URL, or an empty string when absent. Audio gets an empty string.
     * Anything else gets a YouTube image URL.
     */
    public final String getThumbnailUrl() {
        if(thumbnailUrl != null && thumbnailUrl.startsWith("http")) {
            return thumbnailUrl;
        }

        if(isVimeo()) {
            return thumbnailUrl == null? "" : "https://i.vimeocdn.com/video/" + thumbnailUrl + ".jpg";
        }

        if(isAudio()) {
            return "";
        }

        // An empty url leaves the video id segment of the built URL blank.
        return "https://img.youtube.com/vi/" + (!TextUtils.isEmpty(url)? DateUtils.extractVideoId(url) : "") + "/0.jpg";
    }

    public final String getTitle() {
        return title;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Audio is recognised only by a case-sensitive .mp3 suffix, so ".MP3" does not count.
     */
    public final boolean isAudio() {
        return (TextUtils.isEmpty(url)? false : url.endsWith(".mp3"));
    }

    public final boolean isVimeo() {
        return (!TextUtils.isEmpty(url) && url.startsWith("https://vimeo.com"));

    }

    /**
     * The student the item is meant for; "0" (also when absent) means every student.
     */
    @SerializedName(value = "student_id")
    private String studentId;

    public final String getStudentId() {
        return TextUtils.isEmpty(studentId) ? "0" : studentId;
    }
}
