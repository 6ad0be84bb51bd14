package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api;

import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;

import java.util.List;

public interface IApiHelper {
    void getMap(CallBackData<List<MapData>> listCallBackData);

    void getAds(CallBackData<String> listCallBackData);
    void getMods(CallBackData<List<MapData>> listCallBackData);

    /**
     * Generic result callback. ApiHelper reports a failed request, or a list it can't parse,
     * through onFailed.
     */
    public interface CallBackData<V> {
        void onSuccess(V rs);

        void onFailed(String message);
    }
}
