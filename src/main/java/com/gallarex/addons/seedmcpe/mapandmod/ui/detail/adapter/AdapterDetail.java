/*
 * Shows a list of Download entries in a RecyclerView, one row per entry with a title and one
 * action button. For each row it checks whether a file named by the entry's URL exists under
 * AppConst.ROOT_FOLDER: if it does, the button reads Install with the setup icon, otherwise
 * Download with the download icon. Clicks go to the OnItemClick listener, which gets the URL for a
 * download or the whole entry for an install. The list is held by reference, not copied, and
 * getItemCount reads its size, so it must not be null.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.Download;

import java.io.File;
import java.util.List;

public class AdapterDetail extends RecyclerView.Adapter<AdapterDetail.ViewHolder> {
    OnItemClick onItemClick;
    List<Download> downloads;

    public AdapterDetail(List<Download> downloads) {
        this.downloads=downloads;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * Replaces the whole list and redraws every row, which also refreshes each row's Install or
     * Download state after a file appears.
     */
    public  void setDownloads(List<Download> downloads){
        this.downloads=downloads;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDetail.ViewHolder holder, int position) {
        holder.txtTitleItemDetail.setText(downloads.get(position).getTitle());
        if (checkItemIsDownloaded(downloads.get(position).getUrl())){
            holder.txtButtonTitle.setText("Install");
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_setup).into(holder.imgButtonDetail);
        }
        else {
            holder.txtButtonTitle.setText("Download");
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_download).into(holder.imgButtonDetail);
        }
        // With no listener set, clicks do nothing; the file check runs again at click time, so a
        // file that appeared or vanished since binding still picks the matching callback.
        holder.relativeButtonDownload.setOnClickListener(view -> {
            if (onItemClick!=null){
                if (checkItemIsDownloaded(downloads.get(position).getUrl())){
                    onItemClick.onClickInstall(downloads.get(position));
                }else {
                    onItemClick.onClickDownload(downloads.get(position).getUrl());
                }


            }
        });
    }
    /**
     * The argument is the entry's URL appended as a path under ROOT_FOLDER, e.g. a.mcaddon checks
     * ROOT_FOLDER/a.mcaddon; only existence is tested, not size or content.
     */
    private boolean checkItemIsDownloaded(String nameAddons){
        File folderDownload=new File(AppConst.ROOT_FOLDER+"/"+nameAddons);

        return folderDownload.exists();
    }
    @Override
    public int getItemCount() {
        return downloads.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtTitleItemDetail)
        TextView txtTitleItemDetail;
        @BindView(R.id.txtButtonTitle)
        TextView txtButtonTitle;
        @BindView(R.id.relativeButtonDownload)
        LinearLayout relativeButtonDownload;
        @BindView(R.id.imgButtonDetail)
        ImageView imgButtonDetail;

        ViewHolder(View itemView){
            super(itemView);
            // Fills the four annotated fields from itemView; they stay null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }
    public interface OnItemClick{
        void onClickDownload(String nameFile);
        void onClickInstall(Download download);
    }
}
