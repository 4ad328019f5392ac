package com.zaltedex.inspirational_moral_stories.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides whether a screen shows its banner: only with a connected network, so no empty banner
 * stands on a screen offline.
 */
public class AdChecker {

    private final Context context;

    public AdChecker(Context context) {
        this.context = context;
    }

    public boolean shouldShowAds() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
