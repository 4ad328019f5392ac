/*
 * Home screen whose public View-taking handlers open the about page, the story list, a store
 * search, a web page, a mail composer and a share sheet. The story list is gated behind an
 * interstitial ad: if one is loaded it is shown first, and its close listener loads the next ad
 * and then opens CategoryActivity; otherwise CategoryActivity opens at once. On first launch a
 * "nameKey" preference records that the setup ran, then MyServicea is started and AlarmReceiver's
 * alarm is set. Leaving takes two back presses within two seconds, and a Handler task clears the
 * first press.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.zaltedex.inspirational_moral_stories.R;
import com.zaltedex.inspirational_moral_stories.receiver.AlarmReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class MainActivity extends Activity{

	private AdView adView;

	InterstitialAd interstitialAd;
	/**
	 * True between a first back press and either a second press or the reset task running 2000 ms
	 * later.
	 */
	private boolean backPressedOnce=false;

	SharedPreferences preferences;
	private Handler handler=new Handler();

	/**
	 * Posted after the first back press; clearing the flag means a later single press shows the
	 * toast again instead of exiting.
	 */
	private Runnable exitResetTask=new Runnable() {
		@Override
		public void run() {
			backPressedOnce=false;
		}
	};
	AlarmReceiver alarmReceiver = new AlarmReceiver();

	/**
	 * An interstitial shows once per load, so a new request is made at start and again after each
	 * close.
	 */
	private void loadInterstitialAd(){
		AdRequest interstitialRequest=new AdRequest.Builder()
				.addTestDevice("YOUR_DEVICE_HASH")
				.build();
		interstitialAd.loadAd(interstitialRequest);
	}

	public void goabout(View view) {
		Intent intent = new Intent(MainActivity.this, AboutActivityl.class);
		startActivity(intent);
	}

	public void goapps(View view) {
		Intent in = new Intent(Intent.ACTION_VIEW);
		// The market: scheme is handled by an installed store app, and the pub: query lists one
		// publisher's apps.
		in.setData(Uri.parse("market://search?q=pub:example_publisher"));
		startActivity(in);

	}

	public void gocat(View view) {
		// When an ad is ready, navigation happens in onAdClosed instead, so CategoryActivity is
		// started only once per tap.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
			startActivity(intent);
		}
	}

	public void gofb(View view) {
		Intent in1 = new Intent(Intent.ACTION_VIEW);
		// Opens a fixed web address in whatever app handles ACTION_VIEW for it.
		in1.setData(Uri.parse("https://www.facebook.com/example.page"));
		startActivity(in1);

	}
	public void onBackPressed(){

		if(backPressedOnce){
			// Removing the pending reset before leaving keeps it from running once the activity is
			// finishing.
			handler.removeCallbacks(exitResetTask);
			handler=null;
			super.onBackPressed();
		}else{
			// Example: a press at 0 s sets the flag, and a press at 1.5 s exits; a press at 2.5 s
			// instead finds the flag cleared and shows the toast again.
			backPressedOnce=true;
			Toast.makeText(this, "Press again to exit !", Toast.LENGTH_SHORT).show();
			handler.postDelayed(exitResetTask, 2000);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, getString(R.string.appid));
		adView = (AdView)findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		//GA
		// Build and send an Event.
		GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker_config)
				.send(new HitBuilders.EventBuilder()
				.setCategory("UX")
				.setAction("click")
				.setLabel("submit")
				.build());

		String ad_unit_id = getResources().getString(R.string.int_ad_unit_id);

		interstitialAd=new InterstitialAd(this);
		// The ad unit id has to be set before loadInterstitialAd runs its first request.
		interstitialAd.setAdUnitId(ad_unit_id);

		loadInterstitialAd();
		// The listener only matters after show(), so setting it after the first load still catches
		// every close.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();

				Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
				startActivity(intent);
			}
		});

		preferences= getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

		//on first start, remember it and start the story notifications.
		if (!preferences.contains("nameKey")) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("nameKey", "storynotificationstart");
			editor.apply();

			// Starting the service once posts a story notification right away, and setAlarm
			// schedules the later ones.
			Intent inte = new Intent(this, MyServicea.class);
			startService(inte);
			alarmReceiver.setAlarm(this);
		}
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pause the AdView.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume the AdView.
		if (adView != null) {
			adView.resume();
		}
	}
	//send mail.
	public void sendmail(View view) {


		Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the chooser to apps that handle mail.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.email)});
		intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name)+" से सन्देश");
		intent.putExtra(Intent.EXTRA_TEXT, "आपका सन्देश यहाँ लिखें !");


		try {
			startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	//share app link
	public void sharenow(View view) {


		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The receiving activity is dropped from this task when the task is reset, such as on
		// relaunch from the launcher.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.introduction)+" \n https://play.google.com/store/apps/details?id=com.example.inspirational_moral_stories");
		startActivity(Intent.createChooser(intent, "How do you want to share?"));
	}

}
