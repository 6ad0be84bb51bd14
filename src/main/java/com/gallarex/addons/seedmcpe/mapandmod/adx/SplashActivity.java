/*
 * Shows a spinner while AppDataHelper fetches ad settings, maps and mods. Each successful load
 * sets its flag and calls intentToMain, which acts only once all three flags are true, so the
 * order in which they finish doesn't matter. If the ads, maps or mods load fails, a toast appears
 * and the activity finishes after 3 seconds. Parsed ad IDs and switches are stored in static
 * fields on Ads, and thinned lists go into Common.maps and Common.mods. When
 * Ads.is_show_splash_inter is set, an interstitial manager is created, and onResume counts resumes
 * to decide when to open Config.MAIN.
 */
package com.gallarex.addons.seedmcpe.mapandmod.adx;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;
import com.gallarex.addons.seedmcpe.mapandmod.utils.SharedPrefsUtils;
import com.uib17iwfv2.adx.service.AdsExchange;
import com.uib17iwfv2.adx.service.InterstitialAdsManager;
import com.uib17iwfv2.adx.service.SplashAdRequest;

import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private String TAG = "SplashActivity";
    /**
     * Each flag is set to true by its loader's success callback, and intentToMain and onResume
     * both require all three.
     */
    private boolean isLoadDataModsSuccess = false;
    private boolean isLoadDataMapsSuccess = false;
    private boolean isLoadDataAdsSuccess = false;

    /**
     * This stays null unless initAd runs with a value other than 1, and onResume checks whether it
     * is null to choose between resume count 2 and resume count 3.
     */
    private InterstitialAdsManager adsManager;
    /**
     * This is incremented on every onResume and compared there against 2 or 3.
     */
    private int resumeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be assigned before the loaders below run, because every one of them calls it.
        appDataHelper = AppDataHelper.getInstance(this);
        // Builds a centered, indeterminate spinner in code instead of inflating a layout resource.
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        ll.addView(progressBar, layoutParams);
        setContentView(ll);
        // The loads start back to back, and each success path reports to intentToMain.
        loadAds();
        loadDataMap();
        loadDataMods();
        // The favorite list is fetched but its result is not used, and it does not hold up
        // navigation.
        getFavorite();

        Ads.getInstance(this).initAds();
    }

    private void getFavorite(){
        appDataHelper.getFavorite(new IApiHelper.CallBackData<List<String>>() {
            @Override
            public void onSuccess(List<String> item) {

            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    private void loadDataMods() {
        appDataHelper.getMods(new IApiHelper.CallBackData<List<MapData>>() {
            @Override
            public void onSuccess(List<MapData> mods) {
                // A null list returns without setting the flag, so this load never allows
                // navigation.
                if (mods == null) {
                    return;
                }
                Log.e(TAG, "onSuccess: " + mods.size());
                isLoadDataModsSuccess = true;
                // keep every fifth mod
                Common.mods.clear();
                for(int i = 0; i<mods.size(); i+=5){
                    if(i<mods.size()){
                        // Refills Common.mods, e.g. 12 mods keep indices 0, 5 and 10.
                        Common.mods.add(mods.get(i));
                    }
                }
                intentToMain();
            }

            @Override
            public void onFailed(String error) {
                // The toast has 3 seconds to show before the splash closes.
                Toast.makeText(SplashActivity.this, "Load data mods failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
    }

    /**
     * A value of 1 passes the banner and interstitial IDs to AdsExchange.loadSplashAd; any other
     * value creates an InterstitialAdsManager, which makes onResume wait for a third resume.
     * intentToMain passes 2.
     */
    void initAd(int showInter) {
        // These IDs are the ones loadAds parsed into Ads, so this method has to run after the ads
        // load succeeds.
        String ad_banner_id = Ads.banner_id_admob;
        String ad_inter_id = Ads.inter_id_admob;
        if(showInter == 1)
        {
            SplashAdRequest request = new SplashAdRequest();
            request.setBannerId(ad_banner_id);
            request.setBannerHidePercent(0);
            request.setInterId(ad_inter_id);
            request.setResLogo(R.mipmap.ic_launcher);
            request.setAlwayShowAd(true);
            AdsExchange.loadSplashAd(this, request);
        }
        else
        {
            adsManager = new InterstitialAdsManager();
            adsManager.init(true, this, ad_inter_id, "#000000", getString(R.string.app_name));
        }
    }

    private void loadAds() {
        Log.e(TAG, "loadAds: ");
        appDataHelper.getAds(new IApiHelper.CallBackData<String>() {
            @Override
            public void onSuccess(String json) {
                Log.e("TAG", "onSuccess: " + json);
                // ApiHelper hands an empty response (a failed request) to onFailed.
                if(!json.isEmpty())
                {
                    Log.e("TAG", "onSuccess: " + json);
                    try {
                        // getBoolean, getInt and getString throw JSONException when a key is
                        // missing or has the wrong type, which sends control to the catch and
                        // closes the splash. Fields assigned before the failing key keep their new
                        // values.
                        JSONObject jo = new JSONObject(json);

                        Ads.is_show_banner = jo.getBoolean("is_show_banner");
                        Ads.is_show_inter = jo.getBoolean("is_show_inter");

                        Ads.is_show_native = jo.getBoolean("is_show_native");
                        Ads.is_show_rewar = jo.getBoolean("is_show_native");

                        Ads.is_load_failed = jo.getBoolean("is_load_failed");

                        Ads.is_show_admob = jo.getBoolean("isAdmob");

                        Ads.is_show_inter_back = jo.getBoolean("is_show_inter_back");

                        Ads.is_show_splash_inter = jo.getBoolean("is_show_splash_inter");

                        Ads.ads_click_main_percents = jo.getInt("ads_click_main_percents");

                        Ads.rewar_id_admob = jo.getString("rewar_id_admob");
                        Ads.rewar_id_fan = jo.getString("rewar_id_fan");

                        Ads.banner_id_admob = jo.getString("ad_banner_id");
                        Ads.inter_id_admob = jo.getString("ad_inter_id");
                        Ads.native_id_admob = jo.getString("ad_native_id");

                        Ads.banner_id_fan = jo.getString("ad_banner_fan_id");
                        Ads.inter_id_fan = jo.getString("ad_inter_fan_id");
                        Ads.native_id_fan = jo.getString("ad_native_fan_id");
                        // This is reached only after every key above has parsed.
                        isLoadDataAdsSuccess = true;
                        intentToMain();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(SplashActivity.this, "Load ad failed", Toast.LENGTH_SHORT).show();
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
                Toast.makeText(SplashActivity.this, "Load ad failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only once all three loads are in: without adsManager, main opens on the 2nd resume;
        // with it, on the 3rd, after the interstitial has been shown and closed.
        resumeCount++;
        if (adsManager != null) {
            // The manager receives the resume before the count check runs.
            adsManager.onResume();
        }
        // go to main once the splash (and interstitial, if any) has been left and come back
        if (isLoadDataAdsSuccess && isLoadDataMapsSuccess && isLoadDataModsSuccess
                && ((adsManager == null && resumeCount==2) || (adsManager != null && resumeCount==3))) {
            // This is the same navigation as the direct branch in intentToMain, and finish removes
            // the splash from the back stack.
            Intent i = new Intent(this, Config.MAIN);
            startActivity(i);
            finish();
        }
    }

    /**
     * Hashes the UTF-8 bytes of _key with MD5 to get a 16-byte AES key. It then decrypts the hex
     * text passed as _iv with AES/ECB/PKCS7Padding and decodes the result with the platform
     * default charset. It throws if the key or padding is wrong or the length is not a whole
     * number of blocks.
     */
    private String decrypt(String _key, String _iv) throws Exception {
        byte[] raw = _key.getBytes("UTF-8");
        byte[] skeyMD5 = MessageDigest.getInstance("MD5").digest(raw);
        SecretKeySpec skeySpec = new SecretKeySpec(skeyMD5, "AES/ECB/PKCS7Padding");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(toByte(_iv));
        return new String(original);
    }

    /**
     * Parses hex digits in pairs; for example, "0aff" becomes {10, -1}, because byteValue wraps
     * 255 to -1. Because len rounds down, an odd trailing digit is dropped, and non-hex characters
     * throw NumberFormatException.
     */
    private byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    /**
     * This is assigned in onCreate, and its get methods report back through CallBackData onSuccess
     * or onFailed.
     */
    AppDataHelper appDataHelper ;
    private void loadDataMap() {
        Log.e(TAG, "loadData: ");

        appDataHelper.getMap(new IApiHelper.CallBackData<List<MapData>>() {
            @Override
            public void onSuccess(List<MapData> mapData) {
                if (mapData == null) {
                    return;
                }
                Log.e(TAG, "onSuccess: " + mapData.size());
                isLoadDataMapsSuccess = true;
                // keep every fourth map
                Common.maps.clear();
                // For example, 10 maps give i = 0, 4 and 8, and stepping to 12 ends the loop.
                for(int i = 0; i<mapData.size(); i+=4){
                    if(i<mapData.size()){
                        // Refills Common.maps, e.g. 10 maps keep indices 0, 4 and 8.
                        Common.maps.add(mapData.get(i));
                    }
                }
                // Whichever of the three loads succeeds last is the one whose call here triggers
                // navigation.
                intentToMain();
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(SplashActivity.this, "Load data map failed", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Returns without doing anything until all three flags are true. It then opens Config.MAIN
     * directly or, when the splash interstitial is enabled, creates the interstitial manager and
     * leaves navigation to onResume.
     */
    private void intentToMain(){
        if(isLoadDataAdsSuccess && isLoadDataMapsSuccess && isLoadDataModsSuccess){
            if(Ads.is_show_splash_inter) {
                initAd(2);
            }else{
                Intent i = new Intent(this, Config.MAIN);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Sends a background GET to Config.API through HttpJsonParser, then saves the banner and
     * interstitial IDs and the show flags under the Config keys. A null response stores empty IDs
     * and false flags.
     */
    class Async extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... arg0) {
            HttpJsonParser parser = new HttpJsonParser();
            return parser.makeHttpRequest(Config.API, "GET", null);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            try {
                String banner = "";
                String inter = "";
                boolean isShowInterstitial = false;
                boolean isShowBanner = false;
                if(json != null) {
                    // If any of these keys is missing, the code jumps to the catch, so none of the
                    // four preferences below gets written.
                    banner = json.getString("ad_banner_id");
                    inter = json.getString("ad_inter_id");
                    isShowInterstitial = json.getBoolean("is_show_inter");
                    isShowBanner = json.getBoolean("is_show_banner");
                }
                // These writes run in onPostExecute on the UI thread after the background work has
                // finished.
                SharedPrefsUtils sprefs = SharedPrefsUtils.getInstance(SplashActivity.this);
                sprefs.putString(Config.AD_BANNER, banner);
                sprefs.putString(Config.AD_INTERSTITIAL, inter);
                sprefs.putBoolean(Config.AD_IS_SHOW_INTER, isShowInterstitial);
                sprefs.putBoolean(Config.AD_IS_SHOW_BANNER, isShowBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
