/*
 * Main screen with a drawer menu, a native ad at the top and a pager that holds a Maps tab and a
 * Mods tab, with pages built by PagerAdapter from the lists in Common. Tapping an item finds its
 * MapData by id and may show an interstitial behind a progress dialog. It then opens
 * DetailActivity with request code 0, and when that activity returns, onActivityResult asks the
 * adapter to reload. Drawer items share the app, ask for a rating, show an about dialog or open
 * the favorites screen, the last behind the same random ad gate. When back interstitials are on,
 * leaving takes a second back press within two seconds.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ratedialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.detail.DetailActivity;
import com.gallarex.addons.seedmcpe.mapandmod.ui.dialog.DialogDownloading;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.adapter.PagerAdapter;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.PageFragment;
import com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper.Favorite;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, RatingDialog.RatingDialogInterFace {

    private static final String TAG = "MainActivity";
    @BindView(R.id.frmAdsMain)
    FrameLayout frmAdsMain;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imgMenuMain)
    ImageView imgMenuMain;
    private AppBarConfiguration mAppBarConfiguration;

    DialogDownloading dialogDownloading;
    /**
     * Meant to hold groups of maps filled by createMapsList, eight per group, with null entries
     * placed between the groups by configMapList when AdMob ads are off.
     */
    List<List<MapData>> maps;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved pages are handed back: the pager builds its pages anew from Common, and the
        // fragment manager could not re-create a PageFragment, whose list comes in its constructor.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initRate();
        initAds();
        dialogDownloading = new DialogDownloading(this,false);
        NavigationView navigationView = findViewById(R.id.nav_view);
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.rate, R.id.share, R.id.favorite, R.id.about)
                .setDrawerLayout(drawerLayout)
                .build();
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        navigationView.setItemIconTintList(null);
        FrameLayout frmNav = navigationView.getHeaderView(0).findViewById(R.id.frmAdsNav);
        maps = new ArrayList<>();
        configTabAndViewPager();
    }

    private void initRate() {
        rateManual(this);
    }

    private void configTabAndViewPager() {
        // The click handler receives only an id, and the MapData to send is found below from that
        // id.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), new PageFragment.OnClickItem() {
            @Override
            public void onClick(String id) {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                // A mod's id is not in Common.maps, so it is looked up in Common.mods.
                List<MapData> list = Common.maps.contains(new MapData(id)) ? Common.maps : Common.mods;
                // contains and indexOf use equals, so the lookup works only if MapData built from
                // an id equals the stored item with that id. An id found in neither list makes
                // indexOf return -1.
                intent.putExtra("data", list.get(list.indexOf(new MapData(id))));
                // An interstitial is tried only when AdMob ads are on and the random check on
                // Ads.ads_click_main_percents passes; otherwise the detail screen opens at once.
                if (AppConst.getRandom(Ads.ads_click_main_percents) && Ads.is_show_admob) {
                    dialogDownloading.show();
                    Ads.getInstance(MainActivity.this).inter(new Ads.CallBackInter() {
                        @Override
                        public void adClose() {
                            // Both callbacks open the detail screen, so a failed ad still lets the
                            // tap through. Request code 0 is what onActivityResult acts on.
                            startActivityForResult(intent,0);
                            dialogDownloading.hide();
                        }

                        @Override
                        public void adLoadFailed(int error) {
                            dialogDownloading.hide();
                            startActivityForResult(intent,0);
                        }
                    });
                } else startActivityForResult(intent,0);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        addTab("Maps");
        addTab("Mods");
        // setupWithViewPager rebuilds the tab row from the adapter's pages and titles, so the tabs
        // shown follow PagerAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inserts null at indices 1, 3, 5 and so on, one for each gap between groups. For example,
     * with three groups [A, B, C], the indices are 1 and 3, which gives A, null, B, null, C. Each
     * insert shifts later items, which is why the indices step by two.
     */
    private void configMapList() {
        List<Integer> l = new ArrayList<>();
        for (int i = 1; i < maps.size(); i++) {
            l.add(i - 1 + i);
        }
        for (int i : l) {
            maps.add(i, null);
        }
    }

    private void addTab(String title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    /**
     * Splits Common.maps into subList views of up to eight consecutive entries: for example, 16
     * maps give [0, 8) and [8, 16). The views stay backed by Common.maps.
     */
    private void createMapsList() {
        for (int i = 0; i < Common.maps.size(); i += 8) {
            if (i + 8 > Common.maps.size())
                maps.add(Common.maps.subList(i, Common.maps.size() - 1));
            else maps.add(Common.maps.subList(i, i + 8));
        }
        // Null slots are added only when AdMob ads are off.
        if (!Ads.is_show_admob) configMapList();
    }

    private void initAds() {
        // With AdMob off, the ad frame is hidden so it takes no space.
        if (Ads.is_show_admob)
            Ads.getInstance(this).bannerNative(frmAdsMain, Ads.AdsSize.LARGE);
        else frmAdsMain.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Reports the up action as handled without navigating anywhere.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each handled item also closes the drawer. Returning true marks the tapped item as
        // selected.
        switch (item.getItemId()) {
            case R.id.share:
                shareApp();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.rate:
                rateManual(this);
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.about:
                showDialog();
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.favorite:
                startActivity();
                drawerLayout.closeDrawer(Gravity.START);
                break;
        }
        return true;
    }

    /**
     * Opens the favorites screen behind the same random interstitial gate as item taps. Both ad
     * callbacks open the screen, so a failed ad does not block it.
     */
    private void startActivity(){
        if (AppConst.getRandom(Ads.ads_click_main_percents) && Ads.is_show_admob) {
            dialogDownloading.show();
            Ads.getInstance(this).inter(new Ads.CallBackInter() {
                @Override
                public void adClose() {
                    dialogDownloading.hide();
                    startActivity(new Intent(MainActivity.this, Favorite.class));
                }

                @Override
                public void adLoadFailed(int error) {
                    dialogDownloading.hide();
                    startActivity(new Intent(MainActivity.this, Favorite.class));
                }
            });
        } else startActivity(new Intent(MainActivity.this, Favorite.class));

    }

    /**
     * Called from onCreate and from the rate drawer item. The listener routes the dialog's results
     * to onSubmit and the two empty callbacks.
     */
    void rateManual(Context context) {
        RatingDialog ratingDialog = new RatingDialog(context);
        ratingDialog.setRatingDialogListener(this);
        ratingDialog.showDialog();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onRatingChanged(float rating) {

    }

    @Override
    public void onSubmit(float rating) {
        // Only ratings above 3 open the app's store page; lower ratings do nothing.
        if (rating > 3) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gallarex.addons.seedmcpe.mapandmod"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.gallarex.addons.seedmcpe.mapandmod");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    public void showDialog() {
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View mView = layoutInflaterAndroid.inflate(R.layout.dialog_about, null);
        TextView txtView;
        txtView = mView.findViewById(R.id.txtVersion);
        // The version shown is fixed text and is not read from the package.
        txtView.setText("5.0");
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);
        alertDialogBuilderUserInput.setView(mView);
        alertDialogBuilderUserInput.setCancelable(true);
        final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
        // A transparent window background lets the inflated layout's own background show as the
        // dialog's shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press after
     * launch always shows the toast.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;

    @Override
    public void onBackPressed() {
        if (Ads.is_show_inter_back) {
            // A second press within TIME_INTERVAL milliseconds of the last toast starts exiting.
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                DialogDownloading dialog = new DialogDownloading(this, false, "Exiting...");
                dialog.show();
                // Whether the ad shows or fails, the activity finishes one second after the dialog
                // is hidden.
                Ads.getInstance(this).inter(new Ads.CallBackInter() {
                    @Override
                    public void adClose() {
                        dialog.hide();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void adLoadFailed(int error) {
                        dialog.hide();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }, true);
            } else {

                Toast.makeText(getBaseContext(), "Tap back button in order to exit",
                        Toast.LENGTH_SHORT).show();
                // Restarts the two-second window from this press.
                mBackPressed = System.currentTimeMillis();
            }
        } else finish();
    }


    /**
     * Opens the drawer from the menu image. The switch handles only that id.
     */
    @OnClick(R.id.imgMenuMain)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMenuMain:
                drawerLayout.openDrawer(Gravity.START);
                break;
        }
    }

    /**
     * Bound to the same view as the method above. The binding calls this no-argument overload
     * right after it, and it does nothing.
     */
    @OnClick(R.id.imgMenuMain)
    public void onViewClicked() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, used for the detail screen, triggers a refresh.
        switch (requestCode){
            case 0:
                refrestFragment();
                break;
        }
    }

    /**
     * Hands the refresh to PagerAdapter.setData so that pages can reflect changes made on the
     * detail screen.
     */
    private void refrestFragment(){
        pagerAdapter.setData();
    }

}
