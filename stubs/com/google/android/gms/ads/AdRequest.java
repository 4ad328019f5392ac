// Stand-in for Google's ad request and its builder (b: add a test device, a: build); no ad network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder b(String testDevice) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
