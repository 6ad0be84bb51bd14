/*
 * Contract for loading and saving the list of favorite map ids, with each result delivered through
 * an IApiHelper callback.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data.share;

import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;

import java.util.List;

public interface ISharePref {
    void getFavorite(IApiHelper.CallBackData<List<String>> callBackData);
    void setFavorite(IApiHelper.CallBackData<List<String>> callBackData,List<String> favorite);

}
