/*
 * Shows a modal loading dialog with an animated GIF, an optional title and an optional percentage
 * line. The views exist only after onCreate has run, so setProgressLoading must be called after
 * the dialog is shown. isProgress decides whether the percentage line is visible at all, and title
 * replaces the layout's text only when it is non-null.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gallarex.addons.seedmcpe.mapandmod.R;

public class DialogDownloading  extends Dialog {
    boolean isProgress;
    @BindView(R.id.imgLoadingDialog)
    ImageView imgLoadingDialog;
    @BindView(R.id.txtProgressLoading)
    TextView txtProgressLoading;
    @BindView(R.id.txtTitleDialogLoading)
    TextView txtTitleDialogLoading;
    String title;


    public DialogDownloading(@NonNull Context context, boolean isProgress) {
        super(context);
        this.isProgress=isProgress;
    }

    public DialogDownloading(Context context, boolean isProgress, String title) {
        super(context);
        this.title = title;
        this.isProgress = isProgress;
    }

    /**
     * Appends a percent sign to the given text, e.g. 42 shows as 42%; the text is neither parsed
     * nor range-checked.
     */
    public void setProgressLoading(String percentStar){
        txtProgressLoading.setText(percentStar+"%");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        // Tapping outside the dialog does not close it; the back key keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        if (title!=null)txtTitleDialogLoading.setText(title);
        Glide.with(getContext()).asGif().centerCrop().load(R.drawable.loading).into(imgLoadingDialog);
        // With isProgress false the line is GONE, so it takes no space and any later
        // setProgressLoading text stays hidden.
        if (isProgress){
            txtProgressLoading.setVisibility(View.VISIBLE);
        }else {
            txtProgressLoading.setVisibility(View.GONE);
        }
    }
}
