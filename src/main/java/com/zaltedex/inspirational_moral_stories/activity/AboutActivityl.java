package com.zaltedex.inspirational_moral_stories.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zaltedex.inspirational_moral_stories.R;

/**
 * The About screen, opened from the home screen: the app's name and introduction.
 */
public class AboutActivityl extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
