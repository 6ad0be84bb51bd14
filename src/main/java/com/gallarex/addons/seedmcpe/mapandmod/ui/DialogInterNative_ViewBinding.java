/*
 * Binds the frame, close button and progress bar of DialogInterNative to its fields and routes
 * close-button clicks to onViewClicked; unbind releases them. The single-argument constructor
 * searches the dialog window's decor view, so the content view must already be set.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class DialogInterNative_ViewBinding implements Unbinder {
    private DialogInterNative target;

    private View imgCancelView;

    public DialogInterNative_ViewBinding(DialogInterNative target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogInterNative_ViewBinding(final DialogInterNative target, View source) {
        this.target = target;

        target.frmAdsDemo = Utils.findRequiredViewAsType(source, R.id.frmAdsDemo, "field 'frmAdsDemo'", FrameLayout.class);
        View view;
        // Required lookup: a missing view throws, with this description naming both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onViewClicked'");
        target.imgCancel = Utils.castView(view, R.id.imgCancel, "field 'imgCancel'", ImageView.class);
        imgCancelView = view;
        // Debounced listener, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DialogInterNative target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmAdsDemo = null;
        target.imgCancel = null;
        target.progressLoading = null;

        imgCancelView.setOnClickListener(null);
        imgCancelView = null;


    }
}
