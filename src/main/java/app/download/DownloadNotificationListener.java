package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.exoplayer2.demo.DemoDownloadService;
import com.fennevan.manovikas.R;

import java.util.Objects;

import app.callbacks2.j0_2;

import q5.h0_2;

public final class DownloadNotificationListener implements t4.j_2 {

    public final Context context;
    public final j0_2 notificationHelper;
    public int nextNotificationId;

    public DownloadNotificationListener(DemoDownloadService downloadService, j0_2 notificationHelper) {
        this.context = downloadService.getApplicationContext();
        this.notificationHelper = notificationHelper;
        // Ids start at 2 and grow by one, so each finished download gets its own notification
        // instead of replacing the last one.
        nextNotificationId = 2;
    }

    @Override
    public final void a(t4.l_2 downloadManager) {
        // Do nothing.
    }

    @Override
    public final void b(t4.l_2 downloadManager, boolean waitingForRequirements) {
        // Do nothing.
    }

    @Override
    public final void c() {
        // Do nothing.
    }

    @Override
    public final void e(t4.d_2 download) {
        // Do nothing.
    }

    @Override
    public final void f() {
        // Do nothing.
    }

    @Override
    public final void d(t4.d_2 download) {
        Notification notification;
        // Only states 3 and 4 post a notification; other states return without using an id.
        switch (download.b) {
            case 3: // completed
                String downloadedString = h0_2.o(download.a.h);
                notification = notificationHelper.f(context, R.drawable.ic_download_done,
                        downloadedString, R.string.exo_download_completed, 0, 0,
                        false, false, true);
                break;
            case 4: // failed
                String failedDownloadedString = h0_2.o(download.a.h);
                notification = notificationHelper.f(context, R.drawable.ic_download_done,
                        failedDownloadedString, R.string.exo_download_failed, 0,
                        0, false, false, true);
                break;
            default:
                return;
        }
        // The id is taken before the null check, so a cancelled notification still uses one.
        int notificationId = nextNotificationId++;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Throws when the notification service is unavailable.
        Objects.requireNonNull(notificationManager);
        if (notification != null) {
            notificationManager.notify(notificationId, notification);
            return;
        }
        // A null notification from the helper cancels whatever uses this fresh id.
        notificationManager.cancel(notificationId);
    }
}
