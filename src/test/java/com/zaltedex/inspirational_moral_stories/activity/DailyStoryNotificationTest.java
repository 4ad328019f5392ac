/*
 * Robolectric tests of the daily story chain. An alarm set by the home screen fires AlarmReceiver,
 * which acquires a partial wake lock and starts MyServicea. The service posts a notification, the
 * lock is released once the service has run, and the notification's tap intent opens the matching
 * story page. The first test follows the alarm up to the lock's release; the second checks the
 * notification's content, the page it opens and the alarm left scheduled.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.zaltedex.inspirational_moral_stories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class DailyStoryNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void alarmReachesReceiverWhichStartsTheServiceUnderAWakeLock() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // On first launch the home screen starts MyServicea directly, so this call drains that
        // start and the next getNextStartedService returns the receiver's.
        shadowOf(app).getNextStartedService();

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The broadcast from the fired alarm is delivered on the main looper, so the receiver has
        // only run once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyServicea.class.getName(), started.getComponent().getClassName());
        // ShadowPowerManager keeps the last wake lock created, which here is the one onReceive
        // acquired.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        // onHandleIntent is called directly, so the service body runs synchronously and the lock
        // can be checked as soon as it returns.
        MyServicea service = Robolectric.buildIntentService(MyServicea.class, started).create().get();
        service.onHandleIntent(started);
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void servicePostsARandomStoryThatOpensItsPageAndSetsTheNextAlarm() {
        MyServicea service = Robolectric.buildIntentService(MyServicea.class).create().get();
        service.onHandleIntent(new Intent());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("आज का प्रेरक प्रसंग", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification text is the story title followed by "..", possibly padded, so trimming
        // and cutting the last two characters leaves the bare title, e.g. " T.." gives "T".
        String storyTitle = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().trim();
        assertTrue(storyTitle.endsWith(".."));
        storyTitle = storyTitle.substring(0, storyTitle.length() - 2);

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // -1 marks a missing extra and fails the range check; the service is expected to pick a
        // page from 0 to 100.
        int page = tap.getIntExtra("page", -1);
        assertTrue(page >= 0 && page <= 100);
        QuestionActivity story = Robolectric.buildActivity(QuestionActivity.class, tap).setup().get();
        // The page heading is the one-based number, a dot and a space, then the title, so page 0
        // with title T shows "1. T".
        assertEquals((page + 1) + ". " + storyTitle,
                ((TextView) story.findViewById(R.id.textView1)).getText().toString());

        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
