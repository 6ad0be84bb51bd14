/*
 * Single access point for data: network requests go to ApiHelper and favorites go to SharePref,
 * with each method passing its callback straight through. One shared instance is created lazily by
 * getInstance.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data;

import android.content.Context;

import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.ApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.share.ISharePref;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.share.SharePref;

import java.util.List;

public class AppDataHelper implements IAppDataHelper {
    private ISharePref sharePref;
    private IApiHelper apiHelper;
    /**
     * Package-visible, and replaced on every getInstance call after the first.
     */
    Context context;

    /**
     * Private, so instances come only from getInstance.
     */
    private AppDataHelper(Context context) {
        this.context=context;
        apiHelper = new ApiHelper();
        sharePref = new SharePref(context);
    }

    private static AppDataHelper appDataHelper;

    /**
     * Later calls replace only context; the ApiHelper and the SharePref built from the first
     * call's context are kept.
     */
    public static AppDataHelper getInstance(Context context) {
        if (appDataHelper != null) {
            appDataHelper.context=context;
        } else {
            appDataHelper = new AppDataHelper(context);
        }
        return appDataHelper;
    }

    @Override
    public void getMap(CallBackData<List<MapData>> listCallBackData) {
        apiHelper.getMap(listCallBackData);
    }

    @Override
    public void getAds(CallBackData<String> listCallBackData) {
        apiHelper.getAds(listCallBackData);
    }

    @Override
    public void getMods(CallBackData<List<MapData>> listCallBackData) {
        apiHelper.getMods(listCallBackData);
    }

    @Override
    public void getFavorite(CallBackData<List<String>> listCallBackData) {
        sharePref.getFavorite(listCallBackData);
    }

    @Override
    public void setFavorite(CallBackData<List<String>> listCallBackData, List<String> favorite) {
        sharePref.setFavorite(listCallBackData,favorite);
    }
}
