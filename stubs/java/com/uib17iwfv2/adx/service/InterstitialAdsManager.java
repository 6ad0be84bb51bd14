// Plain stand-in for the real host-side ad service SDK: there is no ad server here, so it never fills and shows nothing.
package com.uib17iwfv2.adx.service;

import android.app.Activity;

/**
 * Shows no interstitial.
 */
public class InterstitialAdsManager {

    public void init(boolean showOnStart, Activity activity, String interId, String backgroundColor, String title) {
    }

    public void onResume() {
    }
}
