/*
 * Robolectric tests drive the loading screen through three outcomes. When ad settings, maps and
 * favorites all load, a banner appears and a close button shows after five seconds. With no
 * network, a toast appears and loading never moves on. When the ad settings reply is empty, a
 * failure toast shows and the screen finishes. Each test calls TestApp.launch first, then changes
 * shared state such as TestApp.replies or the connectivity shadow before building the activity,
 * because the activity reads that state during setup. Time is moved forward on the paused main
 * looper with idleFor.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;
import com.google.android.gms.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void loadsSettingsMapsAndFavoritesThenShowsBannerAndAfter5sAClose() throws Exception {
        TestApp.launch();
        // Copies the maps loaded by launch so they can be compared with the list the loading
        // screen loads again.
        List<MapData> launched = new ArrayList<>(Common.maps);
        // Stores "map-5" as the only favorite so the loading screen's read can be checked against
        // it; both callbacks are ignored.
        AppDataHelper.getInstance(RuntimeEnvironment.getApplication()).setFavorite(new IApiHelper.CallBackData<List<String>>() {
            public void onSuccess(List<String> rs) {}
            public void onFailed(String message) {}
        }, List.of("map-5"));
        // The banner id is rewritten in this reply, so the check on Ads.banner_id_admob proves the
        // value came from this screen's request and not from launch.
        TestApp.replies.put("/api_ads.json", Files.readString(Paths.get("stubs/server/api_ads.json")).replace("banner-admob", "banner-loading"));

        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The lambda yields null until the loading image is GONE, so the wait ends only once
        // loading has finished.
        TestApp.await(() -> screen.findViewById(R.id.imgLoading).getVisibility() == View.GONE ? true : null);

        assertEquals("banner-loading", Ads.banner_id_admob);
        assertEquals(launched, Common.maps); // every 4th map again, as the splash keeps them
        assertEquals(List.of("map-5"), Common.favorite);
        FrameLayout banner = screen.findViewById(R.id.frmAds);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        View close = screen.findViewById(R.id.imgClose);
        // At 4990 ms, 10 ms short of five seconds, the close button must still be hidden; the next
        // 10 ms reach exactly 5000 ms and it must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4990));
        assertNotEquals(View.VISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        TestApp.await(() -> ""); // runs ButterKnife's click re-enable, which is process-wide
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutNetworkToastsAndNeverShowsTheClose() throws Exception {
        TestApp.launch();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen sees that there is no connection.
        shadowOf(network).setActiveNetworkInfo(null);

        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        // The toast is read straight after setup, without waiting, so it must be raised during
        // setup itself.
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
        // Six seconds is past the five-second close delay, so a close button that stays hidden
        // shows nothing moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgLoading).getVisibility());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.imgClose).getVisibility());
    }

    @Test
    public void failedAdSettingsToastAndFinish() throws Exception {
        TestApp.launch();
        // An empty body for the ad settings makes that request fail.
        TestApp.replies.put("/api_ads.json", "");

        LoadingActivity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        assertEquals("Load ad failed", TestApp.await(ShadowToast::getTextOfLatestToast));
        // The screen is only finishing after three seconds on the looper, so the finish follows
        // the toast after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }
}
