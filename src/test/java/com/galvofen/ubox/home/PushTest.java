/*
 * Feeds a push bundle into FCMMessagingService, checks the notification it posts on the UNV_BOX
 * channel, and follows the tap intent into OpenClickActivity. With no screen open, the tap hands
 * off through SplashAct and HomeAct to WebsAct, each launched from the intent the previous one
 * started. With HomeAct already open, OpenClickActivity starts WebsAct directly. A new token is
 * stored in PrefsUtils under FCM_TOKEN.
 */
package com.galvofen.ubox.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvofen.ubox.JobTestBase;
import com.galvofen.ubox.service.FCMMessagingService;
import com.galvofen.ubox.ui.SplashAct;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.notification.OpenClickActivity;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.galvofen.ubox.utils.PrefsUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A push becomes a notification on UNV_BOX whose tap opens the message; the token is kept. */
public class PushTest extends JobTestBase {

    private static Intent receive(String title, String messageId) {
        // A notification title and body plus the data keys type MESSAGE and messageId, which later
        // decide the page that opens.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", "Open to read");
        bundle.putString("type", "MESSAGE");
        bundle.putString("messageId", messageId);
        FCMMessagingService service = Robolectric.setupService(FCMMessagingService.class);
        service.onMessageReceived(new RemoteMessage(bundle));
        // The channel must exist before the notification is read from it.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("UNV_BOX"));
        // Reads the first posted notification, so each test calls this before posting any other.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("UNV_BOX", notification.getChannelId());
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Open to read", notification.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OpenClickActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void tappedPushStartsTheAppThroughSplashAndOpensTheMessage() {
        Intent tap = receive("Points updated", "31");
        // OpenClickActivity only hands off and finishes at once.
        assertTrue(launch(OpenClickActivity.class, tap).isFinishing());
        launch(SplashAct.class, HomeShellTest.startedLast(SplashAct.class));
        // Runs the splash past its countdown so that it starts HomeAct.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        launch(HomeAct.class, HomeShellTest.startedLast(HomeAct.class));
        // HomeAct opens the notice page for message 31.
        Intent web = HomeShellTest.startedLast(WebsAct.class);
        assertTrue(web.getStringExtra("url").contains("noticeIndex") && web.getStringExtra("url").endsWith("messageId=31"));
    }

    @Test
    public void tappedPushOverARunningAppOpensTheMessageDirectlyAndNewTokenIsKept() {
        // An open HomeAct makes the tap skip the splash.
        launch(HomeAct.class);
        Intent tap = receive("Device bound", "32");
        // Cleared so that nextStarted returns the intent started by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch(OpenClickActivity.class, tap);
        Intent web = nextStarted();
        assertEquals(WebsAct.class.getName(), HomeShellTest.started(web));
        assertTrue(web.getStringExtra("url").endsWith("messageId=32"));

        Robolectric.setupService(FCMMessagingService.class).onNewToken("tok-123");
        // The token from onNewToken is stored under FCM_TOKEN.
        assertEquals("tok-123", PrefsUtils.getString("FCM_TOKEN"));
    }
}
