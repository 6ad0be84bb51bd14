package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches JSON lists over HTTP and hands the parsed result to the callback; Common's list is reset
 * before each request.
 */
public class ApiHelper implements IApiHelper {
    private static final String TAG = "ApiHelper";



    @Override
    public void getMods(final CallBackData<List<MapData>> callBackData) {
        String modsUrl = AppConst.API_ROOT + "/mods.json";
        Log.e(TAG, "getMods: " + modsUrl);
        Common.mods = new ArrayList<>();
        new HttpAsync(new HttpAsync.CallBackSuccess() {
            @Override
            public void onSuccess(String rs) {
                // An empty body means the request failed, which the caller gets as onFailed.
                if (!rs.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(rs);
                        // Expects a top-level object with a "maps" array. A missing key throws
                        // JSONException, which reaches the caller as onFailed.
                        JSONArray jsonArray = (JSONArray) jsonObject.get("maps");

                        // TypeToken keeps the List<MapData> element type, which a plain class
                        // literal would lose to erasure.
                        List<MapData> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MapData>>() {
                        }.getType());
                        callBackData.onSuccess(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "onSuccess: " + e);
                        callBackData.onFailed(e.toString());

                    }
                } else {
                    callBackData.onFailed("Load data failed");
                }

            }
        }).execute(modsUrl);

    }

    @Override
    public void getMap(final CallBackData<List<MapData>> callBackData) {
        String mapUrl = AppConst.API_ROOT + "/maps.json";
        Log.e(TAG, "getMap: " + mapUrl);
        // Reset before the request, so Common.maps reads as empty until the response is parsed.
        Common.maps = new ArrayList<>();
        new HttpAsync(new HttpAsync.CallBackSuccess() {
            @Override
            public void onSuccess(String rs) {
                // An empty body means the request failed, which the caller gets as onFailed.
                if (!rs.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(rs);
                        JSONArray jsonArray = (JSONArray) jsonObject.get("maps");

                        List<MapData> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MapData>>() {
                        }.getType());
                        callBackData.onSuccess(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "onSuccess: " + e);
                        callBackData.onFailed(e.toString());

                    }
                } else {
                    callBackData.onFailed("Load data failed");
                }

            }
        }).execute(mapUrl);
    }


    @Override
    public void getAds(final CallBackData<String> stringCallBackData) {
        // Passes the raw body through unparsed. A failed request yields an empty string, which
        // goes to onFailed.
        new HttpAsync(new HttpAsync.CallBackSuccess() {
            @Override
            public void onSuccess(String rs) {
                if (rs.isEmpty()) stringCallBackData.onFailed("Load ad failed");
                else stringCallBackData.onSuccess(rs);
            }
        }).execute(AppConst.API_ADS);
    }


}
