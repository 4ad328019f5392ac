// Stand-in for Google's ad listener; a stands for the ad being closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }
}
