/*
 * Initializes the AdsExchange SDK when the process starts, then starts Flurry analytics with
 * logging enabled, using Config.FLURRY_API_KEY.
 */
package com.gallarex.addons.seedmcpe.mapandmod.adx;

import androidx.multidex.MultiDexApplication;

import com.flurry.android.FlurryAgent;
import com.uib17iwfv2.adx.service.AdsExchange;

public class AdxApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AdsExchange.init(this,"_");
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, Config.FLURRY_API_KEY);
    }
}
