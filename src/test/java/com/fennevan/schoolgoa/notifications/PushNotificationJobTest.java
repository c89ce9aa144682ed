/*
 * Checks push messaging through DashboardTest's logged-in setup and the app's
 * MyFirebaseMessagingService. A message bundle passed to onMessageReceived must post a
 * notification. onNewToken must get the token to the server, whether it arrives after loginAs or
 * before the dashboard opens. The topic test compares the device's subscribed topics with the
 * server's topic list for the next user.
 */
package com.fennevan.schoolgoa.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.fennevan.schoolgoa.Activities.DashboardTest;
import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.TreeSet;

/**
 * Push: a message from the school shows as a notification; the device token is registered with the
 * server for the user logged in, and the device follows that user's topics.
 */
public class PushNotificationJobTest extends DashboardTest {

    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void aSchoolMessageShowsAsANotificationOnItsChannel() {
        // The keys go into a Bundle that RemoteMessage reads as the message: sender topic, title,
        // body and channel.
        Bundle message = new Bundle();
        message.putString("from", "/topics/school_demo");
        message.putString("title", "Holiday tomorrow");
        message.putString("body", "The school is closed on Friday.");
        message.putString("channelId", "holiday");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification under id 888, where the service is expected to post it.
        Notification shown = shadowOf(manager).getNotification(888);
        assertEquals("Holiday tomorrow", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The school is closed on Friday.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The message names the channel "holiday", but the notification is expected on the channel
        // "Holiday".
        assertEquals("Holiday", shown.getChannelId());
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() {
        loginAs("parent1", "parent123");
        service.onNewToken("device-token-1");
        // Settling lets the registration call reach the server; parent1 has user id 101 there.
        settle();
        assertEquals("device-token-1", server.fcmToken("101"));
        assertTrue(AppDataManager.getInstance().data.isTokenSynced());
    }

    @Test
    public void aTokenThatCameBeforeTheLoginIsRegisteredByTheDashboard() {
        // No login has happened yet, so the token must be kept until the dashboard can register it
        // with the server.
        service.onNewToken("early-token");
        dashboardAs("parent1", "parent123");
        assertEquals("early-token", server.fcmToken("101"));
        assertTrue(AppDataManager.getInstance().data.isTokenSynced());
    }

    @Test
    public void afterALogoutTheDeviceFollowsOnlyTheNextUsersTopics() throws IOException {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Starts from no subscriptions, so only topics added in this test are seen.
        for (String topic : messaging.getSubscribedTopics()) {
            messaging.unsubscribeFromTopic(topic);
        }
        MainActivity parent = dashboardAs("parent1", "parent123");
        assertTrue(messaging.getSubscribedTopics().toString(), messaging.getSubscribedTopics().contains("role_parent"));
        // Passes false to logout before the second user's dashboard opens.
        parent.logout(false);

        dashboardAs("teacher1", "teacher123");
        // The teacher's topics come from the server's own list; equality with the subscriptions
        // means every role_parent topic was dropped and nothing else was added.
        TreeSet<String> teacherTopics = new TreeSet<>(AppDataManager.getInstance().apiService.getFcmTopics().execute().body().keySet());
        assertEquals(teacherTopics, messaging.getSubscribedTopics());
    }
}
