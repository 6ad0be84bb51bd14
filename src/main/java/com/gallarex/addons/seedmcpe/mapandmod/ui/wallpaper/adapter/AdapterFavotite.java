/*
 * Wraps an AdapterMaps built over the same list and forwards view creation, binding and view types
 * to it, so rows look and behave alike, while the item count comes from this adapter's own list
 * reference. After the inner bind, rows of the NORMAL type get a click listener that reports the
 * bound position to the registered OnItemClick.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.adapter.AdapterMaps;

import java.util.List;

/**
 * Shows its rows as AdapterMaps does (MapData items and null ad slots), but a click reports the
 * row's position.
 */
public class AdapterFavotite extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    AdapterMaps adapterMaps;
    List<MapData> maps;
    OnItemClick onItemClick;

    public AdapterFavotite(Activity activity, List<MapData> maps) {
        this.maps = maps;
        // Both adapters share one list object, so the count here and the rows the inner adapter
        // binds stay in step.
        adapterMaps = new AdapterMaps(activity, maps);
    }

    /**
     * Keeps the given list without copying, so slots added to it later are shown too.
     */
    public void setMaps(List<MapData> maps) {
        this.maps = maps;
        adapterMaps.setMaps(maps);
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapterMaps.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapterMaps.onBindViewHolder(holder, position);
        // Rows of other types, such as ad slots, get no listener here; the listener reads
        // onItemClick only when tapped, so a callback set after binding is still used.
        if (holder.getItemViewType() == AdapterMaps.NORMAL) {
            holder.itemView.setOnClickListener(view -> {
                if (onItemClick != null)
                    onItemClick.onClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return maps.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterMaps.getItemViewType(position);
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
