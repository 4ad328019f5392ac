/*
 * Shows every row of the pages table as a scrolling list of numbered, decoded titles, and opens
 * the chosen story in QuestionActivity by passing its list position as the "page" extra. onCreate
 * opens the bundled database through DatabaseHelper, runs one query and hands the live cursor to
 * PageCursorAdapter. That cursor and the helper stay open for the whole life of the activity and
 * are closed only in onDestroy. A "pnum" extra, sent by QuestionActivity when the user goes up,
 * scrolls the list back to the story just read. The up arrow returns to MainActivity in a fresh
 * task. The banner ad follows the activity's pause, resume and destroy calls and is hidden unless
 * AdChecker allows ads.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltedex.inspirational_moral_stories.R;
import com.zaltedex.inspirational_moral_stories.database.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {

    Toolbar toolbar;
    ListView listView;
    private AdView adView;
    AdChecker adChecker;
    /**
     * Row to scroll to; it stays 0 when no "pnum" extra arrives, so the list then opens at its
     * top.
     */
    int pageIndex=0;
    private static final String databaseName = DatabaseConfig.getDatabaseName();

    private ArrayList<String> titles;

    private DatabaseHelper databaseHelper;
    private SQLiteDatabase database;
    /**
     * Backs the adapter, which keeps reading from it while the list scrolls, so it cannot be
     * closed in onCreate and is closed in onDestroy instead.
     */
    private Cursor cursor;
    Boolean adsEnabled= false;

    public void goToMain(){

        // NEW_TASK with CLEAR_TASK empties the current task before MainActivity starts, so back
        // from the main screen does not come here again; NO_ANIMATION skips the transition.
        Intent upIntent = new Intent(this, MainActivity.class);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(upIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, getString(R.string.appid));
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config)
                .send(new HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("click")
                .setLabel("submit")
                .build());

        // Extras are null when the activity starts without any, as from MainActivity, so both
        // checks guard the getInt call.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("pnum")) {
            pageIndex = getIntent().getExtras().getInt("pnum");
        }

        titles= new ArrayList<String>();
        databaseHelper = new DatabaseHelper(this, databaseName);
        database = databaseHelper.openDatabase();

        listView = (ListView)findViewById(R.id.listView1);
        // The adapter looks columns up by name ("_id" and "page_title"), and a CursorAdapter needs
        // an "_id" column in its cursor.
        String selectQuery = "select *, page_title from pages";
        cursor = database.rawQuery(selectQuery, null);
        // Flags 0 means the adapter neither requeries automatically nor registers a content
        // observer on the cursor.
        PageCursorAdapter pageCursorAdapter = new PageCursorAdapter(this, R.layout.catonerownew, cursor, 0);
        listView.setAdapter(pageCursorAdapter);

        //if page index comes back from a story, scroll to that item.
        if (pageIndex>0){
        // Position 0 already shows the top, so the call is skipped; for example, pnum 5 brings the
        // sixth row to the top of the list.
        listView.setSelection(pageIndex);
        }

        //on cat item click listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(CategoryActivity.this, QuestionActivity.class);
                // The list position equals the row offset QuestionActivity uses in its LIMIT 1
                // OFFSET query, so position 0 opens the first row of pages.
                intent.putExtra("page", position);
                startActivity(intent);
            }
        });

        adChecker = new AdChecker(getApplicationContext());
        adsEnabled=adChecker.shouldShowAds();

        // The ad was already requested above; this only decides whether it is shown.
        if(adsEnabled==true){
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        // The list's cursor, then the helper's own connection and the database.
        cursor.close();
        databaseHelper.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                goToMain();

                return true;

            default:

                // Any other item from R.menu.main gets the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    //pause banner ad view.
    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    //resume banner ad view
    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

}
