/*
 * Wires an AdapterDetail row holder to its layout: the constructor looks up four required views in
 * the row's source view and stores them in the holder's fields, and unbind clears them again. Each
 * lookup throws an exception naming the field if the id is absent or the view has another type.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class AdapterDetail$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDetail.ViewHolder target;

  @UiThread
  public AdapterDetail$ViewHolder_ViewBinding(AdapterDetail.ViewHolder target, View source) {
    this.target = target;

    target.txtTitleItemDetail = Utils.findRequiredViewAsType(source, R.id.txtTitleItemDetail, "field 'txtTitleItemDetail'", TextView.class);
    target.txtButtonTitle = Utils.findRequiredViewAsType(source, R.id.txtButtonTitle, "field 'txtButtonTitle'", TextView.class);
    target.relativeButtonDownload = Utils.findRequiredViewAsType(source, R.id.relativeButtonDownload, "field 'relativeButtonDownload'", LinearLayout.class);
    target.imgButtonDetail = Utils.findRequiredViewAsType(source, R.id.imgButtonDetail, "field 'imgButtonDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDetail.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleItemDetail = null;
    target.txtButtonTitle = null;
    target.relativeButtonDownload = null;
    target.imgButtonDetail = null;
  }
}
