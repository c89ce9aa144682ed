/*
 * Stand-in for the shrunk notification builder MultiCallback.buildNotification fills field by field (x = the notification with its icon, e = title, g = content intent, m/n/o = progress max, progress and indeterminate, k = alert once); a() builds it with the served NotificationCompat.Builder.
 */
package c0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

public class r_2 {
    public final Context context;
    public final String channelId;
    public final Notification x = new Notification();
    public CharSequence e;
    public PendingIntent g;
    public int m;
    public int n;
    public boolean o;
    public boolean k;
    public p style;
    public int flags;

    public r_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Caps a text at 5120 characters, as notifications do. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void f(p style) {
        this.style = style;
    }

    /**
     * Only the FLAG_ONGOING_EVENT bit of these flags reaches the notification in a();
     * NotificationCompat's setFlag keeps every bit, such as FLAG_AUTO_CANCEL.
     */
    public void d(int mask, boolean value) {
        if (value) {
            flags |= mask;
        } else {
            flags &= ~mask;
        }
    }

    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(x.icon)
                .setContentTitle(e)
                .setContentIntent(g)
                .setProgress(m, n, o)
                .setOnlyAlertOnce(k)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.f));
        }
        return builder.build();
    }
}
