/*
 * Robolectric tests of the home screen, MainActivity. Each button is found by its visible label
 * and clicked like a user would, and the intent it started is read back from the shadow
 * application. The tests also cover the toast shown when no mail app is installed, the double back
 * press that exits, and the first-launch setup, which stores a preference flag, starts MyServicea
 * and schedules one alarm. StoryScreensTest reuses find and click.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaltedex.inspirational_moral_stories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The one view under root that shows this text. */
    static View find(View root, String text) {
        // findViewsWithText matches the label as text within each view, so asserting exactly one
        // hit fails the test both when the label is missing and when several views share it; the
        // text itself is the failure message.
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Clicks the button that carries this word, as a person would. */
    static void click(View root, String word) {
        find(root, word).performClick();
    }

    private static View openHome() {
        // The decor view is the root, so the search covers the whole window, toolbar included.
        return Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
    }

    private Intent nextStarted() {
        // getNextStartedActivity pops from a queue, so each call consumes one start and the checks
        // must read starts in click order.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreensAndIntents() {
        View root = openHome();

        // Stories: the interstitial is loaded, so its close opens the list.
        click(root, "कहानियाँ");
        assertEquals(CategoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(root, "परिचय");
        Intent about = nextStarted();
        assertEquals(AboutActivityl.class.getName(), about.getComponent().getClassName());
        // find asserts that the About screen shows the introduction string exactly once.
        find(Robolectric.buildActivity(AboutActivityl.class, about).setup().get().getWindow().getDecorView(),
                app.getString(R.string.introduction));

        click(root, "और ऐप्स");
        assertEquals("market://search?q=pub:example_publisher", nextStarted().getDataString());

        click(root, "फेसबुक");
        assertEquals("https://www.facebook.com/example.page", nextStarted().getDataString());

        click(root, "शेयर");
        // Sharing goes through a chooser, so the actual send intent is nested in EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(app.getString(R.string.introduction)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void sendmailOpensMailChooserOrToastsWithoutMailApp() {
        View root = openHome();

        click(root, "ईमेल");
        // Mail also goes through a chooser; the inner intent carries the rfc822 type and the app's
        // address string as its first recipient.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(app.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With activity checking on, startActivity fails when nothing resolves the intent, and no
        // mail app is registered, so the second click has to take the toast path.
        shadowOf(app).checkActivities(true);
        click(root, "ईमेल");
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.onBackPressed();
        assertEquals("Press again to exit !", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // After 2 s the first press is forgotten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This press counts as a first press again, so it shows a second toast and the activity
        // keeps running.
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // A press within two seconds of the previous one finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstLaunchStartsNotificationsAndLaterLaunchesDoNot() {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Robolectric.buildActivity(MainActivity.class).setup();

        // First launch stores the nameKey flag in MyPrefs, and later launches read it to skip the
        // setup.
        assertTrue(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).contains("nameKey"));
        assertEquals(MyServicea.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        // The alarm is cancelled so that the count after the second launch starts from zero.
        // Preferences persist between the two launches, so the stored flag stops the second launch
        // from starting the service or scheduling an alarm.
        alarmManager.cancel(shadowOf(alarmManager).peekNextScheduledAlarm().operation);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }
}
