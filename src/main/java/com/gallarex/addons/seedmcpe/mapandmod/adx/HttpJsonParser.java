package com.gallarex.addons.seedmcpe.mapandmod.adx;

import android.util.Log;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Sends one blocking request and parses the reply as a JSON object. params go in the query for
 * GET and in a form body for POST; they may be null.
 */
public class HttpJsonParser {
    private static final String TAG = "HttpJsonParser";

    public JSONObject makeHttpRequest(String url, String method, Map<String, String> params) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if ("POST".equals(method)) form.add(param.getKey(), param.getValue());
                else urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if ("POST".equals(method)) request.post(form.build());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            Log.e(TAG, "makeHttpRequest: " + e + url);
            return null;
        }
    }
}
