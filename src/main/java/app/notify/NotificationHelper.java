/*
 * Posts a high-priority inbox-style notification that opens MainActivity when tapped, routing it
 * to a notification channel chosen by name. getChannelId maps a free-form name onto one of the
 * fixed channel names. showInboxStyleNotification builds the notification and posts it through the
 * static notificationManager, which must be assigned before any call.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat.InboxStyle;
import androidx.core.app.NotificationCompat;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.notifications.MyFirebaseMessagingService;

import app.compat.ColorCompat;

import java.util.ArrayList;

public abstract class NotificationHelper {

    /**
     * Channel IDs in a fixed order; the two resource-ID arrays below are index-aligned with it,
     * with ten entries each.
     */
    public static final String channelNames[]={"Broadcast", "Attendance", "Holiday",
            "Event", "Syllabus", "Assignment", "Homework", "ExamRoutine", "Media",
            "DataSyncService"};

    public static NotificationManager notificationManager;

    public static final int[] channelNameResIds = {
            R.string.broadcast,
            R.string.attendance,
            R.string.holidays,
            R.string.events,
            R.string.syllabus,
            R.string.assignment,
            R.string.homework,
            R.string.exam_routine,
            R.string.media,
            R.string.data_sync_service
    };
    public static final int[] channelDescriptionResIds = {
            R.string.broadcast,
            R.string.attendance,
            R.string.holidays,
            R.string.events,
            R.string.syllabus,
            R.string.assignment,
            R.string.homework,
            R.string.exam_routine,
            R.string.media,
            R.string.data_sync_notification_channel_description
    };

    public static String getChannelId(String channelName) {
        // Returns null below Android O, where notification channels do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Null, empty or unknown names fall back to the first channel, Broadcast.
            String channelId = channelNames[0];

            if (!TextUtils.isEmpty(channelName)) {
                for (int i = 0; i < 10; i++) {
                    // Matching ignores case but returns the canonical spelling, so "holiday" gives
                    // "Holiday"; the loop bound of 10 equals the array's length.
                    if (channelName.equalsIgnoreCase(channelNames[i])) {
                        return channelNames[i];

                    }
                }
            }
            return channelId;
        }
        return null;
    }

    public static void showInboxStyleNotification(String title, String message, String channelName, MyFirebaseMessagingService mReference){
        Log.d("NotificationUtil", "generateInboxStyleNotification()");
        String channelID = getChannelId(channelName);

        InboxStyle inboxStyle = new InboxStyle();
        inboxStyle.setBigContentTitle(title);
        inboxStyle.setSummaryText(message);

        // A null message adds no inbox line, though it still goes to the summary and the content
        // text.
        if (message != null){
            inboxStyle.addLine(message);
        }

        //Intent for launching the MainActivity
        Intent mainActivity = new Intent(mReference, MainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP );
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update one
        // PendingIntent; FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent intent = PendingIntent.getActivity(mReference, 0, mainActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mReference, channelID) ;
        mBuilder.setStyle(inboxStyle);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setSmallIcon(R.drawable.ic_stat_sms);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(mReference.getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentIntent(intent);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setColor(ColorCompat.getColor(mReference, R.color.colorPrimary));
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        mBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        // Priority affects only devices below Android O; from O on, the channel's importance
        // decides.
        mBuilder.setPriority(Notification.PRIORITY_HIGH);


        // The fixed ID 888 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(888, mBuilder.build());
    }
}
