// Plain stand-in for the real host-side ad service SDK: there is no ad server here, so it never fills and shows nothing.
package com.uib17iwfv2.adx.service;

import android.app.Activity;
import android.content.Context;

public class AdsExchange {

    private AdsExchange() {
    }

    public static void init(Context context, String appKey) {
    }

    /**
     * Shows no splash ad.
     */
    public static void loadSplashAd(Activity activity, SplashAdRequest request) {
    }
}
