/*
 * Shows one map: its title, an auto-flipping image slideshow, a list of downloadable files, a
 * favorite heart and a banner ad. The MapData arrives as the "data" intent extra and goes to
 * DetailPresenter, which does the work. The activity forwards clicks and download or install taps
 * to the presenter. It redraws the heart, the list or a toast when the presenter calls back
 * through IDetailView. Storage permission is checked at start, and the presenter's folder setup
 * runs only once that permission is held.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.base.BaseActivity;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.IAppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.Download;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.ImageMaps;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.detail.adapter.AdapterDetail;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;

public class DetailActivity extends BaseActivity implements IDetailView, AdapterDetail.OnItemClick {
    @BindView(R.id.imgBackDetail)
    ImageView imgBackDetail;
    @BindView(R.id.imgFavoriteDetail)
    ImageView imgFavoriteDetail;
    @BindView(R.id.fliperImage)
    ViewFlipper fliperImage;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerDetail)
    RecyclerView recyclerDetail;
    @BindView(R.id.txtDesription)
    TextView txtDesription;
    @BindView(R.id.frmAdsDetail)
    FrameLayout frmAdsDetail;
    IDetailPresenter<IDetailView> presenter;
    IAppDataHelper appDataHelper;
    MapData map;
    AdapterDetail adapterDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up every bound view in
        // this layout and fails if one is missing.
        setContentView(R.layout.activity_detail);
        appDataHelper = AppDataHelper.getInstance(this);
        ButterKnife.bind(this);
        presenter = new DetailPresenter<>(this);
        // The presenter is attached before setMap and before any click can reach it.
        presenter.onAttact(this);
        // The extra must hold a MapData; if it is absent, map is null and the getTitle call below
        // throws.
        map = (MapData) getIntent().getSerializableExtra("data");
        presenter.setMap(map);
        txtTitle.setText(map.getTitle());
        configFliper();
        configRecyclerView();
        initView();
        // Without permission, the folder step waits until onRequestPermissionsResult runs.
        if (checkStoragePermission()) {
            presenter.createFolderIfNotExits();
        } else {
            requestStoragePermission();
        }
        initAds();
    }

    private void initAds() {
        Ads.getInstance(this).bannerNative(frmAdsDetail, Ads.AdsSize.LARGE);
    }

    /**
     * Picks the heart from Common.favorite, the list SharePref.getFavorite fills, so that list
     * must already be loaded when this screen opens.
     */
    private void initView() {
        if (Common.favorite.contains(map.getId())) {
            Glide.with(this).load(R.drawable.favorite_heart).into(imgFavoriteDetail);
        } else {
            Glide.with(this).load(R.drawable.un_favorite).into(imgFavoriteDetail);
        }
    }

    /**
     * The adapter shows map.getDownloads() and reports its row taps back to this activity.
     */
    private void configRecyclerView() {
        adapterDetail = new AdapterDetail(map.getDownloads());
        adapterDetail.setOnItemClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerDetail.setLayoutManager(layoutManager);
        recyclerDetail.setAdapter(adapterDetail);
    }

    /**
     * Adds one full-size ImageView per image, loaded from API_ROOT/addons/<id>/<image url>; for id
     * 42 and url a.png that is API_ROOT + "/addons/42/a.png". The flipper starts by itself and
     * slides every 2000 ms, and with no images it stays empty.
     */
    private void configFliper() {
        for (int i = 0; i < map.getImages().size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageMaps imageMaps = map.getImages().get(i);
            Glide.with(this).load(AppConst.API_ROOT + "/addons/" + map.getId() + "/" + imageMaps.getUrl()).into(imageView);
            fliperImage.addView(imageView);
        }
        Animation slidein = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation slideOut = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        fliperImage.setInAnimation(slidein);
        fliperImage.setOutAnimation(slideOut);
        fliperImage.setAutoStart(true);
        fliperImage.setFlipInterval(2000);
    }

    /**
     * Both views are wired to this method, and switching on the view id tells the back button from
     * the favorite button.
     */
    @OnClick({R.id.imgBackDetail, R.id.imgFavoriteDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBackDetail:
                onBackPressed();
                break;
            case R.id.imgFavoriteDetail:
                presenter.clickFavorite();
                break;
        }
    }


    /**
     * Returns the launching intent, with an extra added, as an OK result before the screen closes.
     */
    @Override
    public void onBackPressed() {
        getIntent().putExtra("some_key", "String data");
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    /**
     * The presenter calls this after toggling the favorite; true shows the filled heart and false
     * the empty one.
     */
    @Override
    public void upDateFavorite(boolean favotite) {
        int resourceDrawable = R.drawable.favorite_heart;
        if (!favotite) {
            resourceDrawable = R.drawable.un_favorite;
        }
        Glide.with(this).load(resourceDrawable).into(imgFavoriteDetail);
    }

    /**
     * Request code 1 must match the case handled in onRequestPermissionsResult.
     */
    @Override
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Returns true only when both the read and the write permission are granted.
     */
    @Override
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else
            return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current permission state is read again instead of grantResults, so a refusal of
        // either permission ends in the toast.
        switch (requestCode) {
            case 1:
                if (checkStoragePermission())
                    presenter.createFolderIfNotExits();
                else
                    Toast.makeText(this, "Please accept this permission", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    /**
     * Adapter taps go straight to the presenter, which handles the ad step, the download and the
     * install.
     */
    @Override
    public void onClickDownload(String url) {
        presenter.clickDownLoad(url);
    }

    @Override
    public void onClickInstall(Download download) {
        presenter.clickInstall(download);
    }

    @Override
    public void showMessage(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter calls this after every download, whether it worked or failed, so the rows
     * redraw; the null check covers a call made before configRecyclerView ran.
     */
    @Override
    public void updateListdownloads() {
        if (adapterDetail != null) {
            adapterDetail.notifyDataSetChanged();
        }
    }
}
