/*
 * Handles taps on a video row in one of two modes, set by the type. Type 0 is the download
 * control. A Vimeo item with no stream URL re-parses its id and shows an error dialog, a playback
 * URI that is not HTTP or HTTPS shows a toast, and a URI already in the tracker's download map
 * triggers a delete confirmation. Otherwise, playback starts through the activity's playVideo. Any
 * other type opens a player: Vimeo items with a stream URL and audio items start the intent the
 * item builds, and all other items open the web player.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AVListActivity;
import com.fennevan.schoolgoa.Activities.YoutubeWebPlayerActivity;
import com.fennevan.schoolgoa.Datatypes.VideoData;

import com.google.android.exoplayer2.demo.DownloadTracker;
import helpers.DateUtils;

import java.util.HashMap;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoData video;
    public final VideoViewHolder holder;
    public final int type;

    public VideoClickListener(VideoViewHolder holder, VideoData video, int type) {
        this.type = type;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        if (type == 0) {
            AVListActivity activity = holder.activity;
            VideoData video = this.video;
            if (video.isVimeo() && TextUtils.isEmpty(video.getStreamUrl())) {
                video.parseVimeoId();
                DateUtils.showErrorDialog(activity, null);
                return;
            }
            int errorStringId = 0;
            // The playback URI must be non-null at this point, since its scheme is read directly.
            String scheme = video.getPlaybackUri().getScheme();
            // For example, an https or http URI passes, while a file or content URI selects the
            // unsupported-scheme message.
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                errorStringId = R.string.download_scheme_unsupported;
            }
            if (errorStringId != 0) {
                Toast.makeText(activity.getApplicationContext(), errorStringId, Toast.LENGTH_LONG).show();
            } else {
                DownloadTracker downloadTracker = activity.playerManager;
                boolean isDownloaded = (((HashMap) downloadTracker.downloads).get(video.getPlaybackUri()) != null);
                if (isDownloaded) {
                    // Confirming hands the video to DialogActionListener type 0. Cancel has no
                    // listener, so it only closes the dialog.
                    DateUtils.showDialog(activity, activity.getString(R.string.delete_confirmation_video_download), R.string.confirm, R.string.yes,
                            new DialogActionListener(activity, video, 0), R.string.cancel, null, null);
                } else {
                    activity.playVideo(video);
                }
            }
        } else {
            AVListActivity activity = holder.activity;
            VideoData video = this.video;
            if (video.isVimeo()) {
                if (TextUtils.isEmpty(video.getStreamUrl())) {
                    video.parseVimeoId();
                    DateUtils.showErrorDialog(activity, null);
                } else {
                    Intent intent = video.createPlayerIntent(activity);
                    activity.startActivity(intent);
                }
            } else if (video.isAudio()) {
                Intent intent = video.createPlayerIntent(activity);
                activity.startActivity(intent);
            } else {
                // Items that are neither Vimeo nor audio go to the web player, with the URL under
                // KEY_DATA and the title under KEY_DATA2.
                Intent intent = new Intent(activity, YoutubeWebPlayerActivity.class);
                intent.putExtra("KEY_DATA", video.getUrl());
                intent.putExtra("KEY_DATA2", video.getTitle());
                activity.startActivity(intent);
            }
        }
    }
}
