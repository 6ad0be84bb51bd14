/*
 * Shows the shared map list from Common.maps in a vertical RecyclerView and opens DetailActivity
 * for a tapped entry. The list is copied, optionally padded with null slots, and given to
 * AdapterMaps. The adapter's click callback returns an id, which is looked up in Common.maps
 * rather than in the padded copy. A tap either opens the detail screen at once or first goes
 * through a reward dialog and a rewarded ad. Coming back from the detail screen redraws the list.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.gallarex.addons.seedmcpe.mapandmod.ui.dialog.DialogRewared;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.adapter.AdapterMaps;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class MapsActivity extends AppCompatActivity {
    private static final String TAG = "MapsActivity";
    @BindView(R.id.imgBackMaps)
    ImageView imgBackMaps;
    AdapterMaps adapterMaps;

    @BindView(R.id.recyclerMaps)
    RecyclerView recyclerMaps;
    DialogDownloading dialogDownloading;
    List<MapData> maps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Views must be bound before initRecyclerView runs, because it sets up recyclerMaps.
        ButterKnife.bind(this);
        // dialogDownloading and maps are created before initRecyclerView, which adds to maps
        // straight away.
        dialogDownloading = new DialogDownloading(this, false);
        maps = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        maps.addAll(Common.maps);
        // Null slots are added only when Ads.is_show_admob is false; otherwise the copy matches
        // Common.maps item for item.
        if (!Ads.is_show_admob){
            configMapList();
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapterMaps = new AdapterMaps(this,maps);
        recyclerMaps.setHasFixedSize(true);
        recyclerMaps.setLayoutManager(layoutManager);

        adapterMaps.setOnItemClick(id -> {
            Intent intent = new Intent(MapsActivity.this, DetailActivity.class);
            // indexOf finds the entry through MapData.equals against a MapData built from the id
            // alone, so the null slots in the local copy never affect the lookup.
            intent.putExtra("data", Common.maps.get(Common.maps.indexOf(new MapData(id))));
            // When getRandom(50) returns true the detail screen opens directly; otherwise the user
            // is first offered a rewarded ad.
            if (AppConst.getRandom(50)) {
                startActivityForResult(intent,0);
            } else {
                DialogRewared rewared = new DialogRewared(MapsActivity.this);
                rewared.setOnClickOptionListener(new DialogRewared.OnClickOptionListener() {
                    @Override
                    public void clickYes() {
                        // The loading dialog stays up until the ad closes or fails to load.
                        dialogDownloading.show();
                        Ads.getInstance(MapsActivity.this).rewared(new Ads.CallBackRewared() {
                            @Override
                            public void adRewared() {
                                startActivityForResult(intent,0);
                            }

                            @Override
                            public void adLoadFailed(int i) {
                                dialogDownloading.hide();
                                Toast.makeText(MapsActivity.this, "Load failed please try again!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void adClose() {
                                dialogDownloading.hide();
                            }
                        });
                    }

                    @Override
                    public void clickNo() {

                    }
                });
                rewared.show();
            }
        });
        recyclerMaps.setAdapter(adapterMaps);
    }

    // Inserts a null placeholder after every 7 items.
    private void configMapList() {
        List<Integer> pos = new ArrayList<>();
                        // i walks original positions 7, 14 and so on while below the original
                        // size, and j adds one for each earlier insert to cover the shift. For 20
                        // maps, pos is [7, 15] and the list ends with 22 entries. For 14 maps,
                        // only 7 is used.
                        for (int i = 7, j = 0; i < maps.size(); i += 7, j++) {
                            pos.add(i + j);
                        }
                        Log.e(TAG, "configMapList:  " + pos.size());

        // Positions are ascending, so each insert sees the list already shifted by the ones before
        // it.
        for (int i : pos) {
            maps.add(i, null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used for every detail launch here.
        if(requestCode == 0){
            adapterMaps.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.imgBackMaps)
    public void onViewClicked() {
        onBackPressed();
    }
}
