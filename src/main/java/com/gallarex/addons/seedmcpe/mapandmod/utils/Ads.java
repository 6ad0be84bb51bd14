package com.gallarex.addons.seedmcpe.mapandmod.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's ad glue. The static fields are filled from the ad config by SplashActivity and
 * LoadingActivity. When the flag for a kind of ad is off nothing is requested: its frame is hidden
 * or its callback gets the failure, with error -1.
 */
public class Ads {

    public static boolean is_show_banner;
    public static boolean is_show_inter;
    public static boolean is_show_native;
    public static boolean is_show_rewar;
    public static boolean is_load_failed;
    public static boolean is_show_admob;
    public static boolean is_show_inter_back;
    public static boolean is_show_splash_inter;
    public static int ads_click_main_percents;
    public static String rewar_id_admob = "";
    public static String rewar_id_fan = "";
    public static String banner_id_admob = "";
    public static String inter_id_admob = "";
    public static String native_id_admob = "";
    public static String banner_id_fan = "";
    public static String inter_id_fan = "";
    public static String native_id_fan = "";

    private static final int NOT_REQUESTED = -1;
    private static Ads instance;
    private Context context;

    private Ads() {
    }

    /**
     * One shared instance; each call replaces the context it uses, so pass the current activity.
     */
    public static Ads getInstance(Context context) {
        if (instance == null) instance = new Ads();
        instance.context = context;
        return instance;
    }

    public void initAds() {
        MobileAds.initialize(context);
    }

    /**
     * Puts a banner into frame; isAdmob picks banner_id_admob, otherwise banner_id_fan.
     */
    public void banner(FrameLayout frame, AdsSize size, boolean isAdmob) {
        if (!is_show_banner) {
            frame.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(size == AdsSize.MEDIUM ? AdSize.MEDIUM_RECTANGLE : AdSize.LARGE_BANNER);
        adView.setAdUnitId(isAdmob ? banner_id_admob : banner_id_fan);
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void bannerNative(FrameLayout frame, AdsSize size) {
        loadNative(frame, null);
    }

    public void nativeAds(FrameLayout frame, NativeSize size) {
        loadNative(frame, null);
    }

    /**
     * Native ad for DialogInterNative: a load reports onSuccess, a failure onError.
     */
    public void inter_nativeAds(FrameLayout frame, AdsUtils.FanNativeCallBack callBack) {
        loadNative(frame, callBack);
    }

    public void inter(CallBackInter callBack) {
        inter(callBack, false);
    }

    /**
     * Shows an interstitial as soon as it loads; always ignores is_show_inter.
     */
    public void inter(final CallBackInter callBack, boolean always) {
        if (!is_show_inter && !always) {
            later(() -> callBack.adLoadFailed(NOT_REQUESTED));
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(inter_id_admob);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callBack.adLoadFailed(errorCode);
            }

            @Override
            public void onAdClosed() {
                callBack.adClose();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a rewarded ad as soon as it loads; the context must be an activity.
     */
    public void rewared(final CallBackRewared callBack) {
        if (!is_show_rewar) {
            later(() -> callBack.adLoadFailed(NOT_REQUESTED));
            return;
        }
        final Activity activity = (Activity) context;
        final RewardedAd rewardedAd = new RewardedAd(activity, rewar_id_admob);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                rewardedAd.show(activity, new RewardedAdCallback() {
                    @Override
                    public void onUserEarnedReward() {
                        callBack.adRewared();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        callBack.adClose();
                    }
                });
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                callBack.adLoadFailed(errorCode);
            }
        });
    }

    /**
     * Requests a native ad with native_id_admob for frame; callBack may be null.
     */
    private void loadNative(FrameLayout frame, final AdsUtils.FanNativeCallBack callBack) {
        if (!is_show_native) {
            frame.setVisibility(View.GONE);
            if (callBack != null) later(callBack::onError);
            return;
        }
        new AdLoader.Builder(context, native_id_admob)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (callBack != null) callBack.onSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        if (callBack != null) callBack.onError();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs r on the main thread after the caller returns, as the SDK's own callbacks arrive.
     */
    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public enum AdsSize {
        LARGE, MEDIUM
    }

    public enum NativeSize {
        MEDIUM
    }

    public interface CallBackInter {
        void adClose();

        void adLoadFailed(int error);
    }

    public interface CallBackRewared {
        void adRewared();

        void adLoadFailed(int error);

        void adClose();
    }
}
