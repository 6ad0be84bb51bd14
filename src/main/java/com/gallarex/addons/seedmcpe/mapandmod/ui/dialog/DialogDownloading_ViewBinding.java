/*
 * Binds DialogDownloading's three annotated view fields to views found by id, and clears them on
 * unbind. Each lookup throws if the id is absent or the view is of another type.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class DialogDownloading_ViewBinding implements Unbinder {
  private DialogDownloading target;

  @UiThread
  public DialogDownloading_ViewBinding(DialogDownloading target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDownloading_ViewBinding(DialogDownloading target, View source) {
    this.target = target;

    target.imgLoadingDialog = Utils.findRequiredViewAsType(source, R.id.imgLoadingDialog, "field 'imgLoadingDialog'", ImageView.class);
    target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TextView.class);
    target.txtTitleDialogLoading = Utils.findRequiredViewAsType(source, R.id.txtTitleDialogLoading, "field 'txtTitleDialogLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDownloading target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoadingDialog = null;
    target.txtProgressLoading = null;
    target.txtTitleDialogLoading = null;
  }
}
