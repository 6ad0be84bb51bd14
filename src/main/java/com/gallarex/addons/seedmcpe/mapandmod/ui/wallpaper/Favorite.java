/*
 * Lists the user's favorites and opens DetailActivity for a tapped entry. Favorites are gathered
 * from Common.maps and Common.mods by matching ids in Common.favorite. initRecyclerView attaches
 * AdapterFavotite to an empty list, then configMapList builds the real list, or shows imgEmpty
 * when nothing matches. A tap may be preceded by an interstitial ad. On return from the detail
 * screen the list is rebuilt, and leaving the screen reports result code 1.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.detail.DetailActivity;
import com.gallarex.addons.seedmcpe.mapandmod.ui.dialog.DialogDownloading;
import com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper.adapter.AdapterFavotite;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends AppCompatActivity {
    @BindView(R.id.imgBackMaps)
    ImageView imgBackMaps;
    @BindView(R.id.recyclerFavorite)
    RecyclerView recyclerFavorite;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    AdapterFavotite adapterFavotite;

    DialogDownloading dialogDownloading;
    List<MapData> maps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_activity);
        ButterKnife.bind(this);
        initRecyclerView();
        // Created after initRecyclerView; the click handler reads this field only when tapped, by
        // which point it is set.
        dialogDownloading = new DialogDownloading(this, false);
    }

    private void initRecyclerView() {
        maps = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapterFavotite = new AdapterFavotite(this,maps);
        recyclerFavorite.setHasFixedSize(true);
        recyclerFavorite.setLayoutManager(layoutManager);

        adapterFavotite.setOnItemClick(position -> {
            Intent intent = new Intent(Favorite.this, DetailActivity.class);
            // Reads the maps field at tap time, so it indexes the list most recently built by
            // configMapList.
            intent.putExtra("data", maps.get(position));
            // The ad path needs both getRandom to return true and Ads.is_show_admob. Either way
            // the detail screen opens, since both adClose and adLoadFailed launch it.
            if (AppConst.getRandom(Ads.ads_click_main_percents) && Ads.is_show_admob) {
                dialogDownloading.show();
                Ads.getInstance(Favorite.this).inter(new Ads.CallBackInter() {
                    @Override
                    public void adClose() {
                        startActivityForResult(intent, 0);
                        dialogDownloading.hide();
                    }

                    @Override
                    public void adLoadFailed(int i) {
                        dialogDownloading.hide();
                        startActivityForResult(intent, 0);
                    }
                });
            } else {
                startActivityForResult(intent, 0);
            }
        });
        recyclerFavorite.setAdapter(adapterFavotite);
        configMapList();
    }

    private void configMapList() {
        // A fresh list each time, so every rebuild starts from nothing.
        maps = new ArrayList<>();
        for (MapData mapData : Common.maps) {
            if (Common.favorite.contains(mapData.getId()))
                maps.add(mapData);
        }
        for (MapData mapData : Common.mods) {
            // Mods already taken from Common.maps are skipped by equals, so an item found in both
            // lists appears once.
            if (Common.favorite.contains(mapData.getId()) && !maps.contains(mapData))
                maps.add(mapData);
        }
        // When the list is empty, setMaps is not called; the recycler is hidden and imgEmpty is
        // shown instead.
        if (maps.isEmpty()){
            recyclerFavorite.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
        }else {
            adapterFavotite.setMaps(maps);
            recyclerFavorite.setVisibility(View.VISIBLE);
            imgEmpty.setVisibility(View.GONE);
            if (!Ads.is_show_admob){
                // Insert a null placeholder before every 6 items.
                List<Integer> pos = new ArrayList<>();
                // For 13 favorites, pos is [0, 7, 14], which puts a null before items 0, 6 and 12
                // and grows the list to 16. The nulls go into the same list object just passed to
                // setMaps.
                for (int i = 0, j = 0; i < maps.size(); i += 6, j++) {
                    pos.add(i + j);
                }
                Log.e("TAG", "configMapList:  " + pos.size());

                for (int i : pos) {
                    maps.add(i, null);
                }
            }

        }
    }

    @OnClick(R.id.imgBackMaps)
    public void onViewClicked() {
        onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0){
            // Rebuilds from Common.favorite, so changes made while the detail screen was open show
            // up.
            configMapList();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives result code
        // 1.
        setResult(1);
        super.onBackPressed();
    }
}
