/*
 * Tests cover the maps screen's list, built from Common.maps, and what a click on its second row
 * does. The first test checks where the ad row sits when AdMob is off. The second clicks
 * repeatedly, because a click either opens the detail at once or asks, through the reward dialog,
 * whether to watch an ad. The rows helper lets queued main-thread work run before the list is
 * read.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.detail.DetailActivity;
import com.gallarex.addons.seedmcpe.mapandmod.ui.dialog.DialogRewared;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    /**
     * The empty-string lambda ends the wait at once; it only lets queued work run so the rows are
     * laid out.
     */
    private static RecyclerView rows(MapsActivity screen) throws Exception {
        TestApp.await(() -> "");
        return screen.findViewById(R.id.recyclerMaps);
    }

    @Test
    public void withAdmobOffListsCommonMapsWithAnAdSlotAfterTheSeventh() throws Exception {
        TestApp.launch();
        // On this screen the single ad slot goes at index 7, after the seventh map, unlike the
        // main screen's slot after every fourth row.
        Ads.is_show_admob = false;
        RecyclerView rows = rows(Robolectric.buildActivity(MapsActivity.class).setup().get());

        assertEquals(8, Common.maps.size()); // the stand-in server's 29 maps, every 4th kept
        List<String> expected = new ArrayList<>();
        // The expected titles are built from Common.maps itself, then null is inserted at index 7,
        // so 8 maps give 9 rows.
        for (MapData map : Common.maps) expected.add(map.getTitle());
        expected.add(7, null);
        assertEquals(expected, TestApp.titles(rows));
    }

    @Test
    public void secondRowOpensItsMapOrAsksForARewardThatFailsToLoad() throws Exception {
        TestApp.launch();
        MapsActivity screen = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // The click's outcome changes between tries, so the loop runs up to 100 times until it has
        // seen at least one direct open and one accepted reward; the first dialog is declined and
        // any later one accepted.
        int opened = 0, declined = 0, accepted = 0;
        for (int i = 0; i < 100 && (opened == 0 || accepted == 0); i++) {
            rows(screen).getChildAt(1).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("map-5", ((MapData) next.getSerializableExtra("data")).getId());
                opened++;
                continue;
            }
            Dialog reward = ShadowDialog.getLatestDialog();
            // Each click that starts nothing must leave a showing DialogRewared.
            assertTrue(reward instanceof DialogRewared && reward.isShowing());
            TestApp.await(() -> "");
            if (declined == 0) {
                // "No" closes the dialog without starting anything or showing a toast.
                reward.findViewById(R.id.relativeNo).performClick();
                TestApp.await(() -> "");
                assertFalse(reward.isShowing());
                assertNull(shadowOf(screen).getNextStartedActivity());
                assertEquals(0, ShadowToast.shownToastCount());
                declined++;
            } else {
                // "Yes" tries to load the reward; the load fails, so only the toast appears and
                // nothing starts.
                reward.findViewById(R.id.relativeYes).performClick();
                TestApp.await(() -> "");
                assertEquals("Load failed please try again!", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(screen).getNextStartedActivity());
                accepted++;
            }
        }
        // Both the direct path and the reward path must have happened within the 100 tries.
        assertTrue(opened > 0 && accepted > 0);
    }
}
