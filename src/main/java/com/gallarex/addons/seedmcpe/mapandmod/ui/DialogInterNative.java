/*
 * Full-screen dialog that loads a native ad into its frame and reports the outcome through
 * InterNativeAdsCallBack. onCreate binds the views and starts the ad request. A failed load hides
 * the dialog, while a successful one swaps the progress spinner for a close button. Closing by
 * back press or by the close button both report onClose.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.addons.seedmcpe.mapandmod.R;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;
import com.gallarex.addons.seedmcpe.mapandmod.utils.AdsUtils;

public class DialogInterNative extends Dialog {

    InterNativeAdsCallBack interNativeAdsCallBack;
    Activity activity;


    @BindView(R.id.frmAdsDemo)
    FrameLayout frmAdsDemo;
    @BindView(R.id.imgCancel)
    ImageView imgCancel;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    public DialogInterNative(Context context) {
        super(context);
    }

    /**
     * Applies the system full-screen, no-title theme and keeps the activity that onCreate hands to
     * Ads.
     */
    public DialogInterNative(Activity activity, InterNativeAdsCallBack interNativeAdsCallBack) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.interNativeAdsCallBack = interNativeAdsCallBack;
    }

    public void setInterNativeAdsCallBack(InterNativeAdsCallBack interNativeAdsCallBack) {
        this.interNativeAdsCallBack = interNativeAdsCallBack;
    }

    public interface InterNativeAdsCallBack {
        void onClose();

        void onSuccess();

        void onError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inter_native);
        // Must follow setContentView: the binding looks the required views up in the window, and a
        // missing one makes it throw.
        ButterKnife.bind(this);
        // Outside taps can't dismiss the dialog, which leaves back press, the close button or a
        // failed load, and each of these reports to the callback.
        this.setCanceledOnTouchOutside(false);


        Ads.getInstance(activity).inter_nativeAds(frmAdsDemo, new AdsUtils.FanNativeCallBack() {
            @Override
            public void onError() {
                if (interNativeAdsCallBack != null)
                    interNativeAdsCallBack.onError();
                hide();
            }

            @Override
            public void onSuccess() {
                if (interNativeAdsCallBack != null)
                    interNativeAdsCallBack.onSuccess();
                showCancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reports onClose before the default back handling runs.
        if (interNativeAdsCallBack != null)
            interNativeAdsCallBack.onClose();
        super.onBackPressed();
    }

    private void showCancel() {
        imgCancel.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
    }

    @OnClick(R.id.imgCancel)
    public void onViewClicked() {
        hide();
        interNativeAdsCallBack.onClose();
    }
}
