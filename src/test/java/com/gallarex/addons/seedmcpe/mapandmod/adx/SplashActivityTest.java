package com.gallarex.addons.seedmcpe.mapandmod.adx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static List<String> ids(List<MapData> items) {
        List<String> ids = new ArrayList<>();
        for (MapData item : items) ids.add(item.getId());
        return ids;
    }

    @Test
    public void startKeepsEveryFourthMapAndFifthModThenOpensMain() throws Exception {
        Intent next = TestApp.launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("map-1", "map-5", "map-9", "map-13", "map-17", "map-21", "map-25", "parkour-tower"), ids(Common.maps));
        assertEquals(List.of("mod-1", "mod-6", "parkour-tower"), ids(Common.mods));
        assertNotNull(Common.favorite);
    }

    @Test
    public void adSettingsThatAreNotJsonShowAToastAndFinish() throws Exception {
        TestApp.start();
        TestApp.adsReply = "<html>not json</html>";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        TestApp.await(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("Load ad failed", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // The lists still load; waiting for them keeps their replies out of the next test.
        TestApp.await(() -> Common.maps.isEmpty() || Common.mods.isEmpty() ? null : true);
    }
}
