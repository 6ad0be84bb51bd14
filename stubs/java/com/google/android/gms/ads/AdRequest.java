// Plain stand-in for the real Google Mobile Ads SDK: there is no ad server here, so it never fills.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
