/*
 * Tests cover the favorites screen, opened from the main drawer after favorite ids are stored
 * through AppDataHelper. They check that maps are listed before mods with each item once, that the
 * empty image replaces the list, and that a row starts DetailActivity for a result. When the
 * detail's result comes back, the list reloads, so removing a favorite there shrinks it. The
 * helpers keep the order of steps: store the ids, read them back, open the screen, wait for queued
 * work, then click.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.detail.DetailActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /** Launches the app with these favorites stored and opens Favorite from the main drawer. */
    private static Favorite openWith(String... ids) throws Exception {
        Activity main = TestApp.open(TestApp.launch());
        // Both callbacks are ignored; the test reads the outcome only from the screen.
        IApiHelper.CallBackData<List<String>> ignore = new IApiHelper.CallBackData<List<String>>() {
            public void onSuccess(List<String> rs) {}
            public void onFailed(String message) {}
        };
        AppDataHelper data = AppDataHelper.getInstance(RuntimeEnvironment.getApplication());
        data.setFavorite(ignore, Arrays.asList(ids));
        // Reads the stored list back after writing it, before the drawer item opens the screen.
        data.getFavorite(ignore);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.favorite, 0);
        // Waits until the drawer item has started an activity, then opens that intent as the
        // Favorite screen.
        return TestApp.open(TestApp.await(() -> shadowOf(main).getNextStartedActivity()));
    }

    private static List<String> titles(Favorite screen) {
        // Titles as read from the favorites list's rows.
        return TestApp.titles(screen.findViewById(R.id.recyclerFavorite));
    }

    /** Clicks a row and returns the detail screen it asks for, once the interstitial has failed. */
    private static IntentForResult click(Favorite screen, int row) throws Exception {
        // Lets queued main-thread work run so the rows exist before one is clicked.
        TestApp.await(() -> "");
        ((RecyclerView) screen.findViewById(R.id.recyclerFavorite)).getChildAt(row).performClick();
        // The row starts the detail for a result with request code 0; the return test hands this
        // same intent back to the screen.
        IntentForResult started = TestApp.await(() -> shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(DetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
        return started;
    }

    @Test
    public void listsFavoriteMapsThenModsOnceAndARowOpensItsItem() throws Exception {
        // The ids are given mod first, but the list shows maps and then mods: map-5 "Redstone
        // City", parkour-tower "Parkour Tower", mod-6 "Better Ores". That is why row 2 opens
        // mod-6.
        Favorite screen = openWith("mod-6", "parkour-tower", "map-5");

        assertEquals(List.of("Redstone City", "Parkour Tower", "Better Ores"), titles(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.imgEmpty).getVisibility());
        MapData opened = (MapData) click(screen, 2).intent.getSerializableExtra("data");
        assertEquals("mod-6", opened.getId());
    }

    @Test
    public void withNoFavoritesShowsTheEmptyImageInsteadOfTheList() throws Exception {
        // No ids stored, so the empty image shows and the list is GONE.
        Favorite screen = openWith();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgEmpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerFavorite).getVisibility());
    }

    @Test
    public void unfavoritingInDetailShrinksTheListOnReturn() throws Exception {
        Favorite screen = openWith("map-1", "map-5");
        assertEquals(List.of("Sky Castle", "Redstone City"), titles(screen));

        IntentForResult started = click(screen, 0);
        DetailActivity detail = TestApp.open(started.intent);
        TestApp.await(() -> "");
        // Tapping the heart in the detail removes "map-1", the row 0 item, from the favorites.
        detail.findViewById(R.id.imgFavoriteDetail).performClick();
        TestApp.await(() -> ""); // runs ButterKnife's click re-enable, which is process-wide
        detail.onBackPressed();
        // Hands the detail's result code and intent back to the favorites screen, which reloads
        // and drops "Sky Castle".
        shadowOf(screen).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        assertEquals(List.of("Redstone City"), titles(screen));
    }
}
