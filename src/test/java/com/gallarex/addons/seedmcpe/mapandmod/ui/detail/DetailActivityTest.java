/*
 * Robolectric tests of the detail screen, each reached as a user would: launch wipes favorites and
 * the app folder, main opens, the Sky Castle row is tapped, and the intent main starts for a
 * result is opened. They cover the image slides and download rows, the favorite toggle with its
 * saved list and main's rebind on return, downloads that depend on the game being installed,
 * installing through a content URI, and the storage request that decides whether the folder is
 * made. Permission and game state are set before openSkyCastle, so the screen sees them on
 * creation.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.TestApp;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.MainActivity;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Order matters: the request assertion compares this array element by element.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * Set by openSkyCastle; the favorite test reads main's list and hands the detail's result back
     * to main through started.
     */
    private MainActivity main;
    private IntentForResult started;

    /** Launches the app, puts files into its folder, taps Sky Castle on Maps, shows what that starts. */
    private DetailActivity openSkyCastle(String... files) throws Exception {
        Intent next = TestApp.launch();
        // Files are made after launch, which deletes the app folder, and before main opens, so the
        // detail screen finds them on creation.
        for (String name : files) assertTrue(file(name).getParentFile().mkdirs() && file(name).createNewFile());
        main = TestApp.open(next);
        idle();
        row(main.findViewById(R.id.recyclerMaps), R.id.txtTitle, "Sky Castle").performClick();
        idle(); // the interstitial fails, then the detail screen is started
        // Main starts the detail for a result, so the intent is taken from the for-result queue,
        // which keeps the request needed to return a result later.
        started = shadowOf(main).getNextStartedActivityForResult();
        DetailActivity detail = TestApp.open(started.intent);
        idle();
        return detail;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String name) {
        return new File(AppConst.ROOT_FOLDER, name);
    }

    /**
     * Searches the list's attached child views, not the adapter, and fails the test when no shown
     * row has that title.
     */
    private static View row(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(titleId)).getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static View button(DetailActivity detail, int position) {
        return ((RecyclerView) detail.findViewById(R.id.recyclerDetail)).getChildAt(position).findViewById(R.id.relativeButtonDownload);
    }

    private static String label(DetailActivity detail, int position) {
        return ((TextView) button(detail, position).findViewById(R.id.txtButtonTitle)).getText().toString();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static void installGame() {
        // Registers a package named AppConst.MINECRAFT_PRE, so the app finds the game installed.
        PackageInfo game = new PackageInfo();
        game.packageName = AppConst.MINECRAFT_PRE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
    }

    private static List<String> savedFavorites() {
        List<String> read = new ArrayList<>();
        // Reads the stored favorites back through the app's own data helper; only values delivered
        // before getFavorite returns are collected.
        AppDataHelper.getInstance(RuntimeEnvironment.getApplication()).getFavorite(new IApiHelper.CallBackData<List<String>>() {
            public void onSuccess(List<String> value) { read.addAll(value); }
            public void onFailed(String mess) { }
        });
        return read;
    }

    @Test
    public void showsTitleOneSlidePerImageAndADownloadRowPerFile() throws Exception {
        DetailActivity detail = openSkyCastle();

        assertEquals("Sky Castle", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        ViewFlipper flipper = detail.findViewById(R.id.fliperImage);
        // Two slides and two rows, one for each image and each file of the Sky Castle entry; with
        // nothing downloaded, both buttons read Download.
        assertEquals(2, flipper.getChildCount());
        // The first slide's pixel must equal the served image's single colour, which shows the
        // image was loaded from the stub server.
        assertEquals(TestApp.servedColour("map-1/image1.png"), TestApp.shapeColour((ImageView) flipper.getChildAt(0)));
        RecyclerView list = detail.findViewById(R.id.recyclerDetail);
        assertEquals(2, list.getChildCount());
        row(list, R.id.txtTitleItemDetail, "Sky Castle");
        row(list, R.id.txtTitleItemDetail, "Sky Castle (extra)");
        assertEquals("Download", label(detail, 0));
        assertEquals("Download", label(detail, 1));
    }

    @Test
    public void favoriteToggleIsSavedAndMainRowRebindsOnReturn() throws Exception {
        DetailActivity detail = openSkyCastle();
        ImageView heart = detail.findViewById(R.id.imgFavoriteDetail);
        // Starts grey because launch cleared the favorites; each tap flips the colour,
        // Common.favorite and the saved list together.
        assertEquals(TestApp.GREY_HEART, TestApp.shapeColour(heart));

        heart.performClick();
        assertEquals(TestApp.RED_HEART, TestApp.shapeColour(heart));
        assertEquals(List.of("map-1"), Common.favorite);
        assertEquals(List.of("map-1"), savedFavorites());
        heart.performClick(); // ButterKnife took it: shapeColour ran the looper
        assertEquals(TestApp.GREY_HEART, TestApp.shapeColour(heart));
        assertEquals(List.of(), Common.favorite);
        assertEquals(List.of(), savedFavorites());
        heart.performClick();
        idle();

        // After the third tap map-1 is a favorite again, but main's row keeps its grey heart until
        // the detail's result reaches main.
        RecyclerView maps = main.findViewById(R.id.recyclerMaps);
        assertEquals(TestApp.GREY_HEART, TestApp.shapeColour(row(maps, R.id.txtTitle, "Sky Castle").findViewById(R.id.imgFavorite)));
        detail.findViewById(R.id.imgBackDetail).performClick();
        assertTrue(detail.isFinishing());
        // The detail's result code and intent are delivered to main as Android would on return;
        // main then rebinds the row, turning its heart red.
        shadowOf(main).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        assertEquals(TestApp.RED_HEART, TestApp.shapeColour(row(maps, R.id.txtTitle, "Sky Castle").findViewById(R.id.imgFavorite)));
    }

    @Test
    public void downloadWithGameSavesTheFileAndTheRowTurnsToInstall() throws Exception {
        grantStorage();
        installGame();
        DetailActivity detail = openSkyCastle();
        // With storage already granted, no permission request is made and the app folder exists.
        assertNull(shadowOf(detail).getLastRequestedPermission());
        assertTrue(new File(AppConst.ROOT_FOLDER).isDirectory());

        button(detail, 0).performClick();
        // The toast comes after the download thread finishes, so the test waits for it.
        assertEquals("Download file success", TestApp.await(ShadowToast::getTextOfLatestToast));
        idle();
        // Same byte count as the stub file, and only the downloaded row turns to Install.
        assertEquals(new File("stubs/server/minecraft-mod/addons/map-1/sky_castle.mcworld").length(), file("sky_castle.mcworld").length());
        assertEquals("Install", label(detail, 0));
        assertEquals("Download", label(detail, 1));
    }

    @Test
    public void downloadWithoutGameOrOfAMissingFileLeavesNoFile() throws Exception {
        grantStorage();
        DetailActivity detail = openSkyCastle();

        // Without the game the tap only shows a toast and nothing is downloaded.
        button(detail, 0).performClick();
        idle();
        assertEquals("You must install Minecraft", ShadowToast.getTextOfLatestToast());
        assertFalse(file("sky_castle.mcworld").exists());

        installGame();
        // With the game installed, the second row's download fails: the test waits for a second
        // toast and expects the failure toast among them, a retry prompt last, no file left and
        // the label unchanged.
        button(detail, 1).performClick();
        TestApp.await(() -> ShadowToast.shownToastCount() > 1 ? true : null);
        assertTrue(ShadowToast.showedToast("Download data failed"));
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(file("sky_castle_extra.mcpack").exists());
        assertEquals("Download", label(detail, 1));
    }

    @Test
    public void installRowHandsTheFileOnThroughTheAppsContentUri() throws Exception {
        grantStorage();
        installGame();
        // An existing file in the folder makes the first row read Install before any tap.
        DetailActivity detail = openSkyCastle("sky_castle.mcworld");
        assertEquals("Install", label(detail, 0));

        button(detail, 0).performClick();
        idle();
        // Install hands the file on with ACTION_VIEW, a content URI under the app's package
        // authority ending in the file name, and a read grant for the receiver.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.gallarex.addons.seedmcpe.mapandmod", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/sky_castle.mcworld"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void storageIsRequestedAndTheFolderMadeOnlyOnceGranted() throws Exception {
        DetailActivity detail = openSkyCastle();
        // Without a grant, the detail requests both storage permissions with request code 1, and a
        // denial only shows a toast and makes no folder.
        assertArrayEquals(STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(detail).getLastRequestedPermission().requestCode);

        detail.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("Please accept this permission", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AppConst.ROOT_FOLDER).exists());

        grantStorage();
        Ads.is_show_admob = false; // the folder is then emptied, and a file where it belongs lists nothing
        assertTrue(new File(AppConst.ROOT_FOLDER).createNewFile());
        detail.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // The delete succeeding shows the first granted result left the plain file in place; once
        // it is gone, the second granted result makes the directory.
        assertTrue(new File(AppConst.ROOT_FOLDER).delete());
        detail.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(new File(AppConst.ROOT_FOLDER).isDirectory());
    }
}
