/*
 * Shows one story, chosen by the "page" extra as a zero-based row offset into the pages table,
 * with its Base64 title and body decoded to UTF-8 text. The next and previous buttons each start a
 * new QuestionActivity for the neighbouring offset, and each is hidden at its end of the table,
 * whose size comes from a count query. The database is opened, read and closed within onCreate.
 * Title and body are kept in fields so that sharenow can send them. Up returns to CategoryActivity
 * in a new task with the offset as "pnum", so the list scrolls back to this story.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltedex.inspirational_moral_stories.R;
import com.zaltedex.inspirational_moral_stories.database.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.io.UnsupportedEncodingException;

public class QuestionActivity extends AppCompatActivity {

	Toolbar toolbar;
	private AdView adView;
	AdChecker adChecker;
	String title;
	String body;
	private Button nextButton;
	private Button previousButton;
	String encodedTitle;
	String encodedBody;
	TextView bodyView;
	/**
	 * Zero-based offset of the shown row, taken from CategoryActivity's list position, a
	 * neighbouring story's button or MyServicea's random pick.
	 */
	int pageIndex;
	TextView titleView;
	private static final String databaseName = DatabaseConfig.getDatabaseName();
	private SQLiteDatabase database;
	Boolean adsEnabled= false;

	//go back to category list
	public void goToCategory(){

		// "pnum" lets CategoryActivity restore its scroll position, and CLEAR_TASK discards the
		// stack of story screens opened by next and previous.
		Intent upIntent = new Intent(this, CategoryActivity.class);
		upIntent.putExtra("pnum", pageIndex );
		upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		upIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(upIntent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questionlist);

		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//next and previous buttons.
		nextButton=(Button)findViewById(R.id.nextbutton);
		previousButton=(Button)findViewById(R.id.prebutton);

		//ads
		MobileAds.initialize(this, getString(R.string.appid));
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		adChecker = new AdChecker(getApplicationContext());
		adsEnabled=adChecker.shouldShowAds();
		if(adsEnabled==true){
			adView.setVisibility(View.VISIBLE);
		}else{
			adView.setVisibility(View.GONE);
		}

		GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config)
				.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("submit")
				.build());

		// The starting Intent must carry extras; if the "page" key is missing, getInt returns 0,
		// the first story.
		pageIndex = getIntent().getExtras().getInt("page");

		DatabaseHelper databaseHelper = new DatabaseHelper(this, databaseName);
		database = databaseHelper.openDatabase();

		//find max page count
		Cursor cursor2 = database.rawQuery("select count(*) from pages", null);
		cursor2.moveToFirst();
		int count = cursor2.getInt(0);
		cursor2.close();
		// Example with 10 rows: offsets run from 0 to 9; at 9, the test 9 < 9 fails and the button
		// is hidden, while at 8 it shows and opens 9.
		if(pageIndex<count-1) {
			nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Each tap stacks a new instance on top of this one instead of reusing it;
					// going up clears them all.
					Intent intent = new Intent(getBaseContext(), QuestionActivity.class);
					// open the next page (+1)
					intent.putExtra("page", (pageIndex + 1));
					startActivity(intent);

				}
			});
		}else{
			nextButton.setVisibility(View.GONE);
		}

		//check for first page and hide previous button
		if(pageIndex>0) {
			// At offset 0 there is no earlier row, so the button is hidden instead.
			previousButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getBaseContext(), QuestionActivity.class);
					// open the previous page (-1)
					intent.putExtra("page", (pageIndex - 1));
					startActivity(intent);

				}
			});
		}else{
			previousButton.setVisibility(View.GONE);
		}

		titleView= (TextView)findViewById(R.id.textView1);
		bodyView=(TextView)findViewById(R.id.textView2);

		// Returns at most one row, the (n+1)th in the order SQLite yields with no ORDER BY; column
		// 0 is the id, 1 the title and 2 the body.
		String selectQuery = "SELECT * FROM pages LIMIT 1 OFFSET " + pageIndex;
		Cursor cursor = database.rawQuery(selectQuery, null);


		// iterate through records
		cursor.moveToFirst();
		// Runs at most once; when the offset passes the end it does not run, and the views keep
		// their layout text.
		while (!cursor.isAfterLast()) {
			String id = cursor.getString(0);
			encodedTitle = cursor.getString(1);
			encodedBody = cursor.getString(2);
			byte[] data = Base64.decode(encodedTitle, Base64.DEFAULT);
			byte[] bodyData = Base64.decode(encodedBody, Base64.DEFAULT);
			//get decoded title and body by page index.
			title = null;
			body=null;
			try {
				title = new String(data, "UTF-8");
				body = new String(bodyData, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// For example, id "12" gives "12. " followed by the decoded title.
			String displayTitle = id + ". " + title;
			titleView.setText(displayTitle);
			bodyView.setText(body);
			cursor.moveToNext();
		}
		cursor.close();
		// The page is read; closing the helper closes both its own connection and the database.
		databaseHelper.close();

	}

	//create app menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	//release resources and destroy.
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:

				// Passes the current offset back so the list can scroll to it.
				goToCategory();

				return true;

			default:

				return super.onOptionsItemSelected(item);
		}
	}

	//pause ad view
	@Override
	public void onPause() {
		// Pause the AdView.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	//resume ad view
	@Override
	public void onResume() {
		super.onResume();
		// Resume the AdView.
		if (adView != null) {
			adView.resume();
		}
	}

	//sharenow is used to send text story via other apps.
	public void sharenow(View view) {


		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		// Sends the decoded title and body from onCreate; the store link is built from
		// getPackageName, so it follows the installed package.
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + body +"\n Find at - \n https://play.google.com/store/apps/details?id="+getPackageName());
		startActivity(Intent.createChooser(intent, "How do you want to share?"));
	}


}
