/*
 * Robolectric tests of the splash screen's start-up against the stub server. A normal launch fills
 * Common's lists and starts MainActivity. A bad reply from either the ad settings or the maps list
 * shows a toast and closes the splash. A lifecycle round trip during loading still leads to
 * exactly one start of MainActivity.
 */
package com.gallarex.addons.seedmcpe.mapandmod.adx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Reduces entries to their ids, so lists are compared by order and content.
     */
    private static List<String> ids(List<MapData> items) {
        List<String> ids = new ArrayList<>();
        for (MapData item : items) ids.add(item.getId());
        return ids;
    }

    @Test
    public void startKeepsEveryFourthMapAndFifthModThenOpensMain() throws Exception {
        Intent next = TestApp.launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Expected map ids step by four (1, 5 … 25) and mod ids by five (1, 6), and each list ends
        // with parkour-tower.
        assertEquals(List.of("map-1", "map-5", "map-9", "map-13", "map-17", "map-21", "map-25", "parkour-tower"), ids(Common.maps));
        assertEquals(List.of("mod-1", "mod-6", "parkour-tower"), ids(Common.mods));
        assertNotNull(Common.favorite);
    }

    /**
     * Starts the splash and runs its loads to the end: the failed one shows toast, and the splash
     * finishes 3 s later without opening main.
     */
    private static void assertLoadFailureShows(String toast) {
        // Paused AsyncTasks wait here until runAll, so the test decides when the loads happen
        // relative to the lifecycle.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ShadowToast.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        loads.runAll();
        // Running the main looper delivers what the loads posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adSettingsOrMapsThatAreNotJsonOrFailShowAToastAndFinish() throws Exception {
        TestApp.start();
        // Each bad reply is tried once for the ad settings and once for the maps list; clearing in
        // between leaves only one endpoint broken per run, and "" stands for a failed request.
        for (String reply : List.of("<html>not json</html>", "")) {
            TestApp.replies.put("/api_ads.json", reply);
            assertLoadFailureShows("Load ad failed");
            TestApp.replies.clear();
            TestApp.replies.put("/minecraft-mod/maps.json", reply);
            assertLoadFailureShows("Load data map failed");
            TestApp.replies.clear();
        }
    }

    @Test
    public void leavingAndComingBackWhileLoadingOpensMainOnceTheListsAreIn() throws Exception {
        TestApp.start();
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A full pause, stop, restart and resume while the loads are still held; nothing may start
        // yet.
        splash.pause().stop().restart().start().resume();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        loads.runAll();
        Intent next = TestApp.await(() -> shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, Common.maps.size());
        // getNextStartedActivity removes the intent it returns, so a second null shows
        // MainActivity was started only once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
