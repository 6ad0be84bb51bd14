/*
 * Shows one list of MapData in a RecyclerView and sends item clicks, as ids, to the OnClickItem it
 * was given. The fragment keeps its own copy of the list. When Ads.is_show_admob is false it
 * inserts null entries, which AdapterMaps draws as native ad rows. The list is filled in the
 * constructor and again in setData, while the RecyclerView and its AdapterMaps only exist once
 * onCreateView has run.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.adapter.AdapterMaps;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends Fragment {

    AdapterMaps adapter;

    /**
     * The list is copied before configMapList runs, so null slots go into this fragment's copy and
     * not into the caller's list.
     */
    public PageFragment(List<MapData> maps, OnClickItem onClickItem) {
        this.maps.addAll(maps);
        if (!Ads.is_show_admob)
            configMapList();
        this.onClickItem = onClickItem;
    }

    @BindView(R.id.recyclerMaps)
    RecyclerView recyclerMaps;
    List<MapData> maps = new ArrayList<>();
    OnClickItem onClickItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_screen_slide_page, container, false);
        ButterKnife.bind(this, rootView);
        // configRecycler uses recyclerMaps, so it has to run after ButterKnife.bind has filled
        // that field.
        configRecycler();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Inserts a null placeholder (ad slot) after every fourth item.
    private void configMapList() {
        List<Integer> ints = new ArrayList<>();
        // i walks the original positions 4, 8, 12 and so on, and j adds the nulls already placed
        // before it. With 10 items this gives 4 and 9, so the result is items 0 to 3, null, items
        // 4 to 7, null, items 8 and 9. A slot is only added when an item follows it, so with 8
        // items the only slot is at 4.
        for (int i = 4, j = 0; i < maps.size(); i += 4, j++) {
            ints.add(i + j);
        }
        Log.e("SimpleRatingBar", "configMapList:  " + ints.size());
        // Targets are ascending and already include the earlier shifts, so inserting in this order
        // puts each null in the right place.
        for (Integer i : ints) {
            maps.add(i, null);
        }

    }


    private void configRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerMaps.setLayoutManager(llm);
        recyclerMaps.setItemViewCacheSize(10);
        // The adapter holds this same list object, so configMapList's nulls are there when rows
        // are drawn.
        adapter = new AdapterMaps(getActivity(), maps);
        adapter.setOnItemClick(new AdapterMaps.OnItemClick() {
            @Override
            public void onClick(String id) {
                // The check lets a fragment built with a null callback ignore clicks.
                if (onClickItem != null)
                    onClickItem.onClick(id);
            }
        });
        recyclerMaps.setAdapter(adapter);
    }

    /**
     * The field gets a new list instead of being cleared, and it is passed to the adapter
     * explicitly. adapter is only assigned in configRecycler, so this method needs onCreateView to
     * have run first.
     */
    public void setData(List<MapData> mapData) {
        maps = new ArrayList<>();
        maps.addAll(mapData);
        if (!Ads.is_show_admob)
            configMapList();
        Log.e("SimpleRatingBar", "setData: " + (adapter != null));
        adapter.setMaps(maps);
    }

    public interface OnClickItem {
        void onClick(String id);
    }
}
