/*
 * Draws a vertical list of MapData rows, each showing an image, title, text and favorite icon,
 * mixed with native ad rows wherever the list holds null. getItemViewType picks ADS or NORMAL for
 * each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Row clicks send the item id to the OnItemClick listener set through setOnItemClick. The list is
 * shared by reference with its owner, and setMaps swaps it and redraws every row.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.PageFragment;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

import java.util.List;

public class AdapterMaps extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MapData> maps;
    Activity activity;
    RecyclerView.RecycledViewPool viewPool;
    OnItemClick onItemClick;
    List<PageFragment> fragments;

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged makes every visible row
     * rebind.
     */
    public void setMaps(List<MapData> maps) {
        this.maps = maps;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * This constructor leaves maps null, so setMaps has to be called before the RecyclerView asks
     * for getItemCount.
     */
    public AdapterMaps(Activity activity) {
        this.activity = activity;
    }

    public AdapterMaps(Activity activity, List<MapData> maps) {
        this.maps = maps;
        this.activity = activity;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than NORMAL gets the ad layout and holder.
        if (viewType == NORMAL)

        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_map_favorite, parent, false);
            viewHolder = new NomalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_map_ads, parent, false);
            viewHolder = new AdsViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The values only need to differ from each other, because view types are only compared for
     * equality.
     */
    public static int ADS = 867;
    public static int NORMAL = 1867;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == NORMAL) {
            // The image path is IMAGE_ROOT + "/addons/" + id + "/" + the first image's url, so
            // each NORMAL item needs at least one image.
            Glide.with(holder.itemView.getContext()).load(AppConst.IMAGE_ROOT + "/addons/" + maps.get(position).getId() + "/" + maps.get(position).getImages().get(0).getUrl()).into(((NomalViewHolder) holder).imgItem);
            ((NomalViewHolder) holder).txtTitle.setText(maps.get(position).getTitle());
            ((NomalViewHolder) holder).txtText.setText(maps.get(position).getText());
            Log.e("taggg", "onBindViewHolder: " + maps.get(position).getId());
            // The heart is chosen by whether the item's id is in the shared Common.favorite
            // collection, and it only changes when the row is bound again.
            if (Common.favorite.contains(maps.get(position).getId())) {
                Glide.with(holder.itemView.getContext()).load(R.drawable.favorite_heart).into(((NomalViewHolder) holder).imgFavorite);
            } else {
                Glide.with(holder.itemView.getContext()).load(R.drawable.un_favorite).into(((NomalViewHolder) holder).imgFavorite);
            }
            // The lambda keeps the position from bind time and reads maps when clicked, so it
            // reports whatever item is at that index then.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.onClick(maps.get(position).getId());
                }
            });
        } else {
            // Ad rows keep no MapData. Each bind asks Ads to load a medium native ad into the
            // row's frame.
            Ads.getInstance(activity).nativeAds(((AdsViewHolder) holder).frmAdsItem, Ads.NativeSize.MEDIUM);
        }
    }

    @Override
    public int getItemCount() {
        return maps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When is_show_admob is true every row counts as NORMAL. This matches PageFragment, which
        // only inserts null slots when that flag is false.
        if (Ads.is_show_admob)
            return NORMAL;
        else {
            if (maps.get(position) == null)
                return ADS;
            return NORMAL;
        }
    }

    /**
     * Looks up its four views by id once, so binding a recycled row does no further view lookups.
     */
    class NomalViewHolder extends RecyclerView.ViewHolder {


        private ImageView imgItem;
        private TextView txtTitle;
        private TextView txtText;
        private ImageView imgFavorite;

        NomalViewHolder(@NonNull View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtText = itemView.findViewById(R.id.txtText);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);

        }
    }

    /**
     * Holds only the frame that the native ad is loaded into.
     */
    class AdsViewHolder extends RecyclerView.ViewHolder {


        FrameLayout frmAdsItem;

        AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            frmAdsItem = itemView.findViewById(R.id.frmAdsItem);
        }
    }

    public interface OnItemClick {
        void onClick(String id);
    }
}
