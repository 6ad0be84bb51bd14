/*
 * Shows an animated loading screen while ad settings, the map list and the favorites list are
 * requested in parallel through AppDataHelper, and stores the results in static fields of Ads and
 * Common. The ad-settings callback parses the JSON and starts loading an interstitial, and the map
 * callback keeps a subset of the maps. Each of these two callbacks sets its own flag and calls
 * intentToMain, which goes on only once both flags are set: it then shows a medium banner and,
 * five seconds later, the close button. Tapping close shows the interstitial if it has loaded, and
 * the activity finishes when that ad closes, or at once if no ad is ready. A failed settings or
 * map request shows a toast and finishes the activity after three seconds.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.loading;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.IAppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.dialog.DialogDownloading;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends AppCompatActivity {

    private static final String TAG = "LoadingActivity";
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.imgLoading)
    ImageView imgLoading;
    @BindView(R.id.frmAds)
    FrameLayout frmAds;

    IAppDataHelper appDataHelper;
    DialogDownloading dialogDownloading;
    InterstitialAd interstitialAd;

    /**
     * Set by the map callback. Together with isLoadAdsSuccess it gates intentToMain, so the two
     * network callbacks may finish in either order.
     */
    private boolean isLoadDataSuccess = false;
    /**
     * Set whether the interstitial loads or fails to load, so an ad that fails still lets the
     * screen move on.
     */
    private boolean isLoadAdsSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        Ads.getInstance(this).initAds();
        appDataHelper = AppDataHelper.getInstance(this);
        initView();
        // Without a network nothing is requested, so both flags stay false and the screen keeps
        // the animation with no close button.
        if (checkInterNet()) {
            loadAds();
            loadData();
            loadFavorite();
        } else Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
    }

    private boolean checkInterNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the first check catches
        // that before isConnected is read.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    private void loadFavorite() {
        appDataHelper.getFavorite(new IApiHelper.CallBackData<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // A failed request is ignored and leaves Common.favorite as it was.
                Common.favorite = data;
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void loadAds() {
        Log.e(TAG, "loadAds: " );
        appDataHelper.getAds(new IApiHelper.CallBackData<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TAG", "onSuccess: " + data);
                // ApiHelper hands an empty response (a failed request) to onFailed.
                if (!data.isEmpty()) {
                    Log.e("TAG", "onSuccess: " + data);
                    try {
                        // getBoolean and getString throw JSONException when a key is missing or
                        // has the wrong type. That sends control to the catch block before any ad
                        // is requested, and fields already assigned in this block keep their new
                        // values.
                        JSONObject jsonObject = new JSONObject(data);
                        Ads.is_show_banner = jsonObject.getBoolean("is_show_banner");
                        Ads.is_show_inter = jsonObject.getBoolean("is_show_inter");
                        Ads.is_show_native = jsonObject.getBoolean("is_show_native");
                        Ads.is_show_admob = jsonObject.getBoolean("isAdmob");
                        Ads.is_show_admob = true;
                        Ads.banner_id_admob = jsonObject.getString("ad_banner_id");
                        Ads.inter_id_admob = jsonObject.getString("ad_inter_id");
                        Ads.native_id_admob = jsonObject.getString("ad_native_id");
                        Ads.banner_id_fan = jsonObject.getString("ad_banner_fan_id");
                        Ads.inter_id_fan = jsonObject.getString("ad_inter_fan_id");
                        Ads.native_id_fan = jsonObject.getString("ad_native_fan_id");
                        // The interstitial needs the AdMob unit id parsed just above, so it is
                        // created only after the JSON has been read.
                        interstitialAd = new InterstitialAd(LoadingActivity.this);
                        interstitialAd.setAdUnitId(Ads.inter_id_admob);
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // Closing the shown ad ends this screen. The ad is shown only from
                                // onViewClicked.
                                super.onAdClosed();
                                finish();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // A failed load still counts as done for the ads flag, so the
                                // screen is not held up. onViewClicked then finds no loaded ad and
                                // finishes directly.
                                super.onAdFailedToLoad(errorCode);
                                isLoadAdsSuccess = true;
                                intentToMain();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                isLoadAdsSuccess = true;
                                intentToMain();
                            }
                        });
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoadingActivity.this, "Load ad failed", Toast.LENGTH_SHORT).show();
                        // The delay leaves time to read the toast before the activity closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(LoadingActivity.this, "Load ad failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
    }

    private void loadData() {
        Log.e(TAG, "loadData: " );
        appDataHelper.getMap(new IApiHelper.CallBackData<List<MapData>>() {
            @Override
            public void onSuccess(List<MapData> data) {
                // A null list sets no flag, so the screen keeps waiting without a close button.
                if (data != null) {
                    Log.e(TAG, "onSuccess: "+data.size() );
                    isLoadDataSuccess = true;
                    // Only every fourth map is kept.
                    Common.maps.clear();
                    // Steps by four from index 0: for example, 10 maps keep indices 0, 4 and 8,
                    // three maps in all. An empty list leaves Common.maps empty but still marks
                    // the data as loaded.
                    for (int i = 0; i < data.size(); i += 4) {
                        if (i < data.size())
                            Common.maps.add(data.get(i));
                    }
                    intentToMain();
                }

            }


            @Override
            public void onFailed(String error) {

                Toast.makeText(LoadingActivity.this, "Load data map failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);

            }
        });

    }

    private void intentToMain() {
        Log.e(TAG, "intentToMain: "+isLoadDataSuccess+" --- "+isLoadAdsSuccess );
        // Whichever of the two callbacks arrives first does nothing here; the second one passes
        // this check.
        if (isLoadDataSuccess && isLoadAdsSuccess) {
            imgLoading.setVisibility(View.GONE);
            Ads.getInstance(LoadingActivity.this).banner(frmAds, Ads.AdsSize.MEDIUM,true);
            // The close button appears only five seconds after the banner is placed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }, 5000);
        }
    }

    private void initView() {
        // Glide decodes the bundled GIF and plays it in imgLoading until intentToMain hides it.
        Glide.with(this).asGif().centerCrop().load(R.drawable.loading).into(imgLoading);
    }


    @OnClick(R.id.imgClose)
    public void onViewClicked() {
        // A loaded ad is shown, and finishing then happens in its onAdClosed; otherwise the
        // activity finishes at once.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else finish();
    }

}
