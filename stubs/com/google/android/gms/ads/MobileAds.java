// Stand-in for Google's Mobile Ads SDK entry point: no ad network here, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
