// Stand-in for Google's banner view: a plain View, inflatable from layouts, that loads no ad.
// a, b and c stand for resume, pause and destroy.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
