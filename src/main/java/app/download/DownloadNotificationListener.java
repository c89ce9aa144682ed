/*
 * Listens to a download manager and posts one system notification each time a download reaches the
 * completed or failed state; every other event is ignored. The notification text is built from the
 * request's data bytes. Notification ids come from a counter that starts at 2 and grows by one
 * each time an id is taken, so each finished download gets its own notification instead of
 * replacing the previous one.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.exoplayer2.demo.DemoDownloadService;
import com.fennevan.manovikas.R;

import java.util.Objects;

import app.callbacks2.MultiCallback;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.util.Util;

public final class DownloadNotificationListener implements DownloadManager.Listener {

    /**
     * The application context, not the service itself, is kept for building notifications and for
     * reaching the notification service.
     */
    public final Context context;
    public final MultiCallback notificationHelper;
    /**
     * Next id to hand out; it is advanced only in onDownloadChanged.
     */
    public int nextNotificationId;

    public DownloadNotificationListener(DemoDownloadService downloadService, MultiCallback notificationHelper) {
        this.context = downloadService.getApplicationContext();
        this.notificationHelper = notificationHelper;
        nextNotificationId = 2;
    }

    @Override
    public final void onInitialized(DownloadManager downloadManager) {
        // Do nothing.
    }

    @Override
    public final void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {
        // Do nothing.
    }

    @Override
    public final void onIdle(DownloadManager downloadManager) {
        // Do nothing.
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        // Do nothing.
    }

    @Override
    public final void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
        // Do nothing.
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        Notification notification;
        // Only completed and failed downloads post a notification; other states return without
        // using an id.
        switch (download.state) {
            case Download.STATE_COMPLETED:
                // The request's custom data bytes are decoded as UTF-8 and passed to the helper
                // together with the completed-message resource.
                String downloadedString = Util.fromUtf8Bytes(download.request.data);
                notification = notificationHelper.buildNotification(context, R.drawable.ic_download_done,
                        downloadedString, R.string.exo_download_completed, 0, 0,
                        false, false, true);
                break;
            case Download.STATE_FAILED:
                String failedDownloadedString = Util.fromUtf8Bytes(download.request.data);
                notification = notificationHelper.buildNotification(context, R.drawable.ic_download_done,
                        failedDownloadedString, R.string.exo_download_failed, 0,
                        0, false, false, true);
                break;
            default:
                return;
        }
        // Post-increment, so the first finished download uses id 2, the next 3, and so on; an id
        // is used up even when the notification turns out null.
        int notificationId = nextNotificationId++;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Objects.requireNonNull(notificationManager);
        // A null notification cancels this id instead of posting; because the id was just taken,
        // no earlier notification is affected.
        if (notification != null) {
            notificationManager.notify(notificationId, notification);
            return;
        }
        notificationManager.cancel(notificationId);
    }
}
