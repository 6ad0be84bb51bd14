// Plain stand-in for the real Google Mobile Ads SDK: there is no ad server here, so it never fills.
package com.google.android.gms.ads;

/**
 * Override the events you need; the others do nothing.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
