/*
 * Runs a background GET of one URL with OkHttp and delivers the response body as a string to
 * CallBackSuccess on the main thread. A network IOException turns into an empty string, which
 * callers read as failure.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * Get data using okhttp3
 */
public class HttpAsync extends AsyncTask<String, Void, String> {

    private static final String TAG = "HttpAsync";
    CallBackSuccess callBackSuccess;

    public HttpAsync(CallBackSuccess callBackSuccess) {
        this.callBackSuccess = callBackSuccess;
    }

    @Override
    protected String doInBackground(String... strings) {
        OkHttpClient client = new OkHttpClient();
        // Only the first URL passed to execute is fetched.
        Request request = new Request.Builder()
                .url(strings[0])
                .build();
        // try-with-resources closes the response after reading; an HTTP error status still returns
        // its body rather than an empty string.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "doInBackground: " + e + strings[0]);
            return "";
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        callBackSuccess.onSuccess(s);
    }

    interface CallBackSuccess {
        void onSuccess(String rs);
    }
}
