/*
 * Foreground download service for offline media. getDownloadManager has AppServiceHub set up its
 * downloads, then attaches a DownloadNotificationListener to the shared manager before handing it
 * to the service. getScheduler returns none. getForegroundNotification builds the ongoing progress
 * notification from the downloads the service passes in.
 */
package com.google.android.exoplayer2.demo;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.fennevan.manovikas.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

import app.download.AppServiceHub;
import app.download.DownloadNotificationListener;

/**
 * Runs the offline media downloads of the app's DownloadManager in the foreground, showing their
 * progress, and posts a notification when one completes or fails.
 */
public class DemoDownloadService extends DownloadService {

    /**
     * Passed to the superclass as the id of the foreground notification.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "download_channel";

    public DemoDownloadService() {
        // The trailing 0 leaves out a channel description.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.exo_download_notification_channel_name, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // Must run first: it fills AppServiceHub.downloadManager, which the next line reads.
        AppServiceHub.getInstance().initDownloads();
        DownloadManager downloadManager = AppServiceHub.downloadManager;
        downloadManager.addListener(new DownloadNotificationListener(this, AppServiceHub.getNotificationHelper(this)));
        return downloadManager;
    }

    /** No scheduler: downloads waiting for the network go on when the app starts the service again. */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        float totalPercentage = 0;
        int downloadCount = 0;
        boolean indeterminate = false;
        for (Download download : downloads) {
            // Only active downloads count; queued, stopped, finished or failed ones do not move
            // the bar.
            if (download.state != Download.STATE_DOWNLOADING) {
                continue;
            }
            float percentage = download.getPercentDownloaded();
            // A download with no known percentage still counts in downloadCount but adds nothing
            // to the total, and it makes the bar indeterminate.
            if (percentage == C.PERCENTAGE_UNSET) {
                indeterminate = true;
            } else {
                totalPercentage += percentage;
            }
            downloadCount++;
        }
        // Example: two downloads at 40 and 60 give (40 + 60) / 2 = 50. No active downloads give 0
        // and an indeterminate bar.
        int progress = downloadCount == 0 ? 0 : (int) (totalPercentage / downloadCount);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download_done)
                .setContentTitle(getString(R.string.exo_download_downloading))
                .setProgress(100, progress, indeterminate || downloadCount == 0)
                .setOngoing(true)
                .setShowWhen(false)
                .build();
    }
}
