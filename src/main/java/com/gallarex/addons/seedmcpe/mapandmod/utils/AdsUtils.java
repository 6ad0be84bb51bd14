package com.gallarex.addons.seedmcpe.mapandmod.utils;

/**
 * Holds the callback that Ads.inter_nativeAds reports through.
 */
public class AdsUtils {

    /**
     * Exactly one of the two methods is called for each request.
     */
    public interface FanNativeCallBack {
        void onError();

        void onSuccess();
    }
}
