/*
 * Draws a list of MapData rows, each with an image, a title and a favorite icon, from the
 * nest_item layout. Views are bound through ButterKnife in ViewHolder. Each bind fills one row
 * from maps at its position, and a click sends that item's id to the OnItemClick set through
 * setOnItemClick. This adapter has a single row type and no ad slots, so every item in its list is
 * read as a MapData when bound.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;

import java.util.List;

public class NestedAdapter extends RecyclerView.Adapter<NestedAdapter.ViewHolder> {
    List<MapData> maps;

    /**
     * The list is kept by reference, so later changes to it by the caller show up after the
     * RecyclerView is told to redraw.
     */
    public NestedAdapter(List<MapData> maps) {
        this.maps = maps;
    }

    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nest_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL is built the same way as in AdapterMaps: IMAGE_ROOT + "/addons/" + id + "/" +
        // the first image's url. Each item therefore needs at least one image.
        Glide.with(holder.itemView.getContext()).load(AppConst.IMAGE_ROOT + "/addons/" + maps.get(position).getId() + "/" + maps.get(position).getImages().get(0).getUrl()).into(holder.imgNested);
        // The drawable is set directly here, not through Glide, and is chosen by whether the id is
        // in Common.favorite.
        holder.imgFavorite.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(Common.favorite.contains(maps.get(position).getId()) ? R.drawable.favorite_heart : R.drawable.un_favorite));
        holder.txtTitleNested.setText(maps.get(position).getTitle());
        // The click uses the position captured at bind time and reads maps when clicked. Without a
        // listener the click does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null)
                onItemClick.onClick(maps.get(position).getId());
        });
    }

    @Override
    public int getItemCount() {
        return maps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgNested)
        ImageView imgNested;
        @BindView(R.id.txtTitleNested)
        TextView txtTitleNested;
        @BindView(R.id.imgFavorite)
        ImageView imgFavorite;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the three @BindView fields through NestedAdapter$ViewHolder_ViewBinding,
            // so the holder has its views as soon as it is built.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onClick(String id);
    }
}
