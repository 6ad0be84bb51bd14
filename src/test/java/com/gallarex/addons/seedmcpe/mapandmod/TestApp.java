package com.gallarex.addons.seedmcpe.mapandmod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.addons.seedmcpe.mapandmod.adx.SplashActivity;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.utils.SharedPrefsUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as a device would: stubs/server is served on a free loopback port for the whole
 * test run, and AppConst points at it; a body in replies replaces the file at its path ("" reads as
 * a failed request does: HttpAsync hands on an empty body for both).
 */
public class TestApp {
    public static final int RED_HEART = 0xffd32f2f;
    public static final int GREY_HEART = 0xff9e9e9e;
    public static final Map<String, String> replies = new ConcurrentHashMap<>();

    public static void start() throws IOException {
        replies.clear();
        if (System.getProperty("mapandmod.api_root") == null) serve(Paths.get("stubs/server"));
        // A device's storage root stays put: Robolectric moves it for each test, while AppConst reads
        // ROOT_FOLDER once and FileProvider reads the root anew.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConst.ROOT_FOLDER).getParent());
    }

    private static void serve(Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            String reply = replies.get(exchange.getRequestURI().getPath());
            byte[] body = reply != null ? reply.getBytes(StandardCharsets.UTF_8) : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("mapandmod.api_root", base + "/minecraft-mod");
        System.setProperty("mapandmod.api_ads", base + "/api_ads.json");
        System.setProperty("mapandmod.image_root", base + "/minecraft-mod");
    }

    /**
     * Runs the main looper until value gives non-null, as the app's AsyncTasks finish on threads.
     */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Starts the app, as freshly installed (no favorites, no downloads), at its launcher activity
     * and returns the Intent it starts once loaded.
     */
    public static Intent launch() throws Exception {
        start();
        SharedPrefsUtils.getInstance(RuntimeEnvironment.getApplication()).putString("favorite_heart", "");
        deleteTree(new File(AppConst.ROOT_FOLDER));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return await(() -> shadowOf(splash).getNextStartedActivity());
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /**
     * Each row of list as the user sees it: a view made and bound by the list's own adapter.
     */
    public static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * The titles that list shows, null for a row without one (an ad slot).
     */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            TextView title = row.findViewById(R.id.txtTitle);
            titles.add(title == null ? null : title.getText().toString());
        }
        return titles;
    }

    /**
     * The colour of what Glide put into image, read on its middle column a sixth of the way down:
     * inside the heart placeholders' circle (red for a favorite, grey otherwise), above their word.
     */
    public static int shapeColour(ImageView image) throws InterruptedException {
        Bitmap bitmap = ((BitmapDrawable) await(image::getDrawable)).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 6);
    }

    /**
     * The colour of the stand-in server's image at path under minecraft-mod/addons/: each one is a
     * single colour, 64 px square like a row's thumbnail, so Glide shows it as served (Robolectric's
     * legacy canvas would crop it to blank pixels).
     */
    public static int servedColour(String path) {
        return BitmapFactory.decodeFile("stubs/server/minecraft-mod/addons/" + path).getPixel(0, 0);
    }

    /**
     * Creates and shows the activity that intent names, as Android does for a started Intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }
}
