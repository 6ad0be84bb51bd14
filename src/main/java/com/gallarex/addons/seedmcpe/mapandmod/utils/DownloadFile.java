/*
 * Streams an HTTP response body to a file on a background thread, publishing the percentage done
 * as text, and hands the file's absolute path or null to the callback on the main thread.
 * doInBackground does the copy; onProgressUpdate and onPostExecute only forward to the callback,
 * and only when one is set.
 */
package com.gallarex.addons.seedmcpe.mapandmod.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads params[0] to the file params[1], reporting the percentage. onPostExcute gets the
 * local path on success and null on failure, which leaves no file behind.
 */
public class DownloadFile extends AsyncTask<String, String, Object> {
    private static final String TAG = "DownloadFile";
    Activity activity;
    DownloadCallBack callBack;

    public DownloadFile(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected Object doInBackground(String... strings) {
        File file = new File(strings[1]);
        Request request = new Request.Builder().url(strings[0]).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx reply returns before the file is opened, so nothing is written.
            if (!response.isSuccessful()) {
                return null;
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, and then no progress is
            // published at all.
            long total = body.contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1 && !isCancelled()) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Integer percentage: 4096 of 16384 bytes gives 409600 / 16384 = "25";
                        // multiplying before dividing keeps small fractions from rounding to 0.
                        publishProgress(String.valueOf(done * 100 / total));
                    }
                }
            }
            // A cancelled task stops copying and removes the partial file; AsyncTask then calls
            // onCancelled instead of onPostExecute.
            if (isCancelled()) {
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "doInBackground: " + e + strings[0]);
            // A partial file left by a failed read or write is deleted.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (callBack != null) {
            callBack.onProfressUpdate(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callBack != null) {
            callBack.onPostExcute(result);
        }
    }

    public interface DownloadCallBack {
        void onProfressUpdate(String percent);

        void onPostExcute(Object result);
    }
}
