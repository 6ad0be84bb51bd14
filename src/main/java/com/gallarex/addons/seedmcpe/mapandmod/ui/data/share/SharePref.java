/*
 * Keeps the favorite map ids as one JSON array string in shared preferences under the key
 * "favorite_heart". getFavorite parses that string with Gson, stores the list in Common.favorite
 * and passes it to the callback. setFavorite turns a list back into JSON under the same key. Both
 * run synchronously, so the callback fires before the method returns.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data.share;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.utils.SharedPrefsUtils;

import java.util.List;

public class SharePref implements ISharePref {
    Context context;

    public SharePref(Context context) {
        this.context = context;
    }

    @Override
    public void getFavorite(IApiHelper.CallBackData<List<String>> callBackData) {
        String favoriteS = SharedPrefsUtils.getInstance(context).getString("favorite_heart");
        Log.e("TAG", "getFavorite: "+favoriteS);
        // A key that was never written reads as empty here, and "[]" makes Gson return an empty
        // list instead of parsing nothing.
        if(favoriteS.isEmpty())
            favoriteS = "[]";
        Gson gson = new Gson();
        List<String> faoriteList = gson.fromJson(favoriteS, new TypeToken<List<String>>() {

        }.getType());
        // This shared list is the one the detail screen later tests and edits in place.
        Common.favorite = faoriteList;
        callBackData.onSuccess(faoriteList);
    }

    @Override
    public void setFavorite(IApiHelper.CallBackData<List<String>> callBackData, List<String> favorite) {
        Gson gson = new Gson();
        String jsonFavorite = gson.toJson(favorite);
        SharedPrefsUtils.getInstance(context).putString("favorite_heart",jsonFavorite);
        // There is no value to return, so success is reported with null.
        callBackData.onSuccess(null);
    }
}
