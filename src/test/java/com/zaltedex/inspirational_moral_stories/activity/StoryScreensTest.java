/*
 * Robolectric tests of the story list, CategoryActivity, and the story page, QuestionActivity,
 * both filled from the app's story database. The list tests check the row count, the first row,
 * what a tap opens, up navigation to home and the row selected on return. The page tests check the
 * heading, the hidden button at each end, previous and next, up back to the list, the shared text,
 * that no database connection stays open, and the banner, which is hidden when offline.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltedex.inspirational_moral_stories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {

    /**
     * Number of stories in the list; the last page index is ROWS - 1.
     */
    private static final int ROWS = 115;
    private static final String FIRST_TITLE = "मेहनत का फल";

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private QuestionActivity openPage(int page) {
        // page is the zero-based story index that QuestionActivity reads.
        Intent intent = new Intent(app, QuestionActivity.class).putExtra("page", page);
        return Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storyListShowsDecodedTitlesAndOpensTappedStory() {
        CategoryActivity list = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView1);
        assertEquals(ROWS, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        // Rows are numbered from 1, so position 0 shows "1. ".
        assertEquals("1. ", ((TextView) row.findViewById(R.id.textSn)).getText().toString());
        assertEquals(FIRST_TITLE, ((TextView) row.findViewById(R.id.textCatnamenew)).getText().toString());

        // The arguments are view, position and id; page 2 comes from position 2, not from id 3.
        listView.performItemClick(null, 2, 3);
        Intent story = nextStarted();
        assertEquals(QuestionActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(2, story.getIntExtra("page", -1));

        shadowOf(list).clickMenuItem(android.R.id.home);
        Intent up = nextStarted();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Up from the list starts home with CLEAR_TASK set, so the existing back stack is dropped.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void storyListSelectsTheRowComingBackFromAStory() {
        // pnum is the row a story page sends when going up, as asserted further down; the list
        // scrolls to it.
        Intent intent = new Intent(app, CategoryActivity.class).putExtra("pnum", 40);
        CategoryActivity list = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertEquals(40, ((ListView) list.findViewById(R.id.listView1)).getFirstVisiblePosition());
    }

    @Test
    public void firstStoryPageHidesPreviousAndOpensNext() {
        QuestionActivity page = openPage(0);
        assertEquals("1. " + FIRST_TITLE, text(page, R.id.textView1));
        assertTrue(text(page, R.id.textView2).startsWith("एक किसान हर सुबह"));
        assertEquals(View.GONE, page.findViewById(R.id.prebutton).getVisibility());

        page.findViewById(R.id.nextbutton).performClick();
        // Next opens the following index, 0 + 1.
        assertEquals(1, nextStarted().getIntExtra("page", -1));

        shadowOf(page).clickMenuItem(android.R.id.home);
        Intent up = nextStarted();
        assertEquals(CategoryActivity.class.getName(), up.getComponent().getClassName());
        // Up from page 0 returns to the list with pnum 0, so the list can select that story's row.
        assertEquals(0, up.getIntExtra("pnum", -1));
    }

    @Test
    public void storyPageLeavesNoDatabaseConnectionOpen() {
        openPage(0);
        // Any open connection whose name starts with the story database's path means the page left
        // the database open after setup.
        String path = app.getDatabasePath(DatabaseConfig.getDatabaseName()).getPath();
        for (SQLiteDebug.DbStats open : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertFalse(open.dbName, open.dbName.startsWith(path));
        }
    }

    @Test
    public void lastStoryPageHidesNextAndOpensPrevious() {
        QuestionActivity page = openPage(ROWS - 1);
        // With one-based numbering, the last index, ROWS - 1, is headed "115. ".
        assertTrue(text(page, R.id.textView1).startsWith(ROWS + ". "));
        assertEquals(View.GONE, page.findViewById(R.id.nextbutton).getVisibility());

        page.findViewById(R.id.prebutton).performClick();
        // Previous from the last index, ROWS - 1, opens ROWS - 2.
        assertEquals(ROWS - 2, nextStarted().getIntExtra("page", -1));
    }

    @Test
    public void sharingAStorySendsTitleBodyAndStoreLink() {
        QuestionActivity page = openPage(0);
        // Reuses HomeScreenTest.click to press the page's share button by its label.
        HomeScreenTest.click(page.getWindow().getDecorView(), "शेयर");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a newline, the body exactly as the page shows it and
        // another newline, and it ends with the store link for this package.
        assertTrue(text.startsWith(FIRST_TITLE + "\n" + text(page, R.id.textView2) + "\n"));
        assertTrue(text.endsWith("details?id=com.zaltedex.inspirational_moral_stories"));
    }

    @Test
    public void bannerShowsOnlineAndGoesOffline() {
        // Robolectric's default connectivity reports a connected network, so AdChecker lets the
        // banner show.
        assertEquals(View.VISIBLE, openPage(0).findViewById(R.id.adView).getVisibility());

        ConnectivityManager connectivity =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network AdChecker.shouldShowAds returns false, and both the page and the
        // list then set the banner to GONE.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, openPage(0).findViewById(R.id.adView).getVisibility());
        CategoryActivity list = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
    }
}
