/*
 * Tests cover the main screen. They check the two tabs that list maps and mods with their favorite
 * hearts, the ad slot added when AdMob is off, and row clicks that open the detail only after the
 * interstitial attempt. They also check a recreated screen, the drawer's rate, share, about and
 * favorites items, and the double back press that exits. Each test first calls TestApp.launch for
 * the intent to MainActivity, then changes static state such as Common.favorite or the Ads flags,
 * then opens the screen, because the screen reads that state when it starts. Ads flags are static
 * and stay set for the rest of a test.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.detail.DetailActivity;
import com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper.Favorite;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page link that both a high rating and the share item must carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.gallarex.addons.seedmcpe.mapandmod";

    /**
     * Each pager item is a fragment whose root view is the list; this works only once the activity
     * is set up and the fragments have views.
     */
    private static RecyclerView page(MainActivity main, int position) {
        return (RecyclerView) main.pagerAdapter.getItem(position).getView();
    }

    /**
     * Runs the main-looper tasks already due without moving the clock, which is where the
     * failed-ad callbacks start the next screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first RatingBar found, or null; the loop stops at once
     * for views that are not ViewGroups.
     */
    private static RatingBar ratingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RatingBar bar = ratingBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) return bar;
        }
        return null;
    }

    @Test
    public void tabsListTheLoadedMapsAndModsWithTheirHearts() throws Exception {
        Intent next = TestApp.launch();
        // Added after launch but before the screen opens, so row 1, "map-5", draws a red heart and
        // row 0 a grey one.
        Common.favorite.add("map-5");
        MainActivity main = TestApp.open(next);

        assertEquals("Maps", main.tabLayout.getTabAt(0).getText());
        assertEquals("Mods", main.tabLayout.getTabAt(1).getText());
        assertEquals(Arrays.asList("Sky Castle", "Redstone City", "Mushroom Island", "Haunted Mansion", "Prison Break",
                "Medieval Kingdom", "Zombie Bunker", "Parkour Tower"), TestApp.titles(page(main, 0)));
        assertEquals(Arrays.asList("More Tools", "Better Ores", "Parkour Tower"), TestApp.titles(page(main, 1)));
        View row = TestApp.rows(page(main, 0)).get(1);
        assertEquals("Redstone City: a map for the block game.", ((TextView) row.findViewById(R.id.txtText)).getText().toString());
        // The row's image must show the colour of the served picture for map-5.
        assertEquals(TestApp.servedColour("map-5/image1.png"), TestApp.shapeColour(row.findViewById(R.id.imgItem)));
        assertEquals(TestApp.RED_HEART, TestApp.shapeColour(row.findViewById(R.id.imgFavorite)));
        assertEquals(TestApp.GREY_HEART, TestApp.shapeColour(TestApp.rows(page(main, 0)).get(0).findViewById(R.id.imgFavorite)));
        // With AdMob on, the banner frame stays visible and no ad rows are added to the list.
        assertEquals(View.VISIBLE, main.frmAdsMain.getVisibility());
    }

    @Test
    public void withoutAdmobAnAdSlotFollowsEveryFourthRowAndTheBannerHides() throws Exception {
        Intent next = TestApp.launch();
        // With AdMob off, a null title marks an ad row after every fourth map: maps 0 to 3, the
        // slot at index 4, then maps 4 to 7, with no slot after the final group.
        Ads.is_show_admob = false;
        MainActivity main = TestApp.open(next);

        assertEquals(Arrays.asList("Sky Castle", "Redstone City", "Mushroom Island", "Haunted Mansion", null,
                "Prison Break", "Medieval Kingdom", "Zombie Bunker", "Parkour Tower"), TestApp.titles(page(main, 0)));
        assertEquals(View.GONE, main.frmAdsMain.getVisibility());
    }

    @Test
    public void aMapRowAndAModRowOpenTheirDetailAfterTheInterstitialFails() throws Exception {
        MainActivity main = TestApp.open(TestApp.launch());

        TestApp.rows(page(main, 0)).get(1).performClick();
        // Nothing starts at the click itself; the detail starts only once idle runs the failed
        // interstitial's callback.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("map-5", ((MapData) detail.getSerializableExtra("data")).getId());

        TestApp.rows(page(main, 1)).get(1).performClick();
        idle();
        assertEquals("Better Ores", ((MapData) shadowOf(main).getNextStartedActivity().getSerializableExtra("data")).getTitle());
    }

    @Test
    public void aRecreatedScreenStillListsAndOpensTheMaps() throws Exception {
        // recreate destroys the activity and builds it again, so the list and clicks must work on
        // the rebuilt fragments too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestApp.launch()).setup().recreate().get();

        assertEquals(8, TestApp.titles(page(main, 0)).size());
        TestApp.rows(page(main, 0)).get(1).performClick();
        idle();
        assertEquals("map-5", ((MapData) shadowOf(main).getNextStartedActivity().getSerializableExtra("data")).getId());
    }

    @Test
    public void drawerOpensAndItsItemsShareRateAndShowAboutAndFavorites() throws Exception {
        MainActivity main = TestApp.open(TestApp.launch());
        // A rating dialog is already showing when the screen opens; five stars and Submit must
        // open the store page.
        Dialog startRating = ShadowDialog.getLatestDialog();
        ratingBar(startRating.getWindow().getDecorView()).setRating(5);
        ((AlertDialog) startRating).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        main.imgMenuMain.performClick();
        // The drawer slides as the window draws its frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60 && !main.drawerLayout.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.navView.getMenu().performIdentifierAction(R.id.rate, 0);
        Dialog rating = ShadowDialog.getLatestDialog();
        // A three-star rating must start nothing, unlike five stars.
        ratingBar(rating.getWindow().getDecorView()).setRating(3);
        ((AlertDialog) rating).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        main.navView.getMenu().performIdentifierAction(R.id.share, 0);
        // Share starts a chooser whose wrapped intent carries the store link as its text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(STORE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        main.navView.getMenu().performIdentifierAction(R.id.about, 0);
        // The about dialog shows the version name.
        assertEquals("5.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtVersion)).getText().toString());

        main.navView.getMenu().performIdentifierAction(R.id.favorite, 0);
        idle();
        assertEquals(Favorite.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForASecondPressThenExitsAfterTheAdAttempt() throws Exception {
        MainActivity main = TestApp.open(TestApp.launch());

        // The first back press only shows a toast; the second starts the interstitial attempt, so
        // the screen finishes only after one more second on the looper.
        main.onBackPressed();
        assertEquals("Tap back button in order to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.isFinishing());

        // With the back interstitial off, a fresh main screen finishes on a single back press,
        // with no toast and no delay.
        Ads.is_show_inter_back = false;
        MainActivity plain = TestApp.open(new Intent(main, MainActivity.class));
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }
}
