/*
 * Fills NestedAdapter.ViewHolder's image, title and favorite fields from views with matching ids
 * inside the row. Utils.findRequiredViewAsType looks up each one and checks its type. unbind sets
 * all three fields back to null. A second unbind finds target already null and throws
 * IllegalStateException, so each binding can be cleared only once.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class NestedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NestedAdapter.ViewHolder target;

  public NestedAdapter$ViewHolder_ViewBinding(NestedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgNested = Utils.findRequiredViewAsType(source, R.id.imgNested, "field 'imgNested'", ImageView.class);
    target.txtTitleNested = Utils.findRequiredViewAsType(source, R.id.txtTitleNested, "field 'txtTitleNested'", TextView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.imgFavorite, "field 'imgFavorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    NestedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNested = null;
    target.txtTitleNested = null;
    target.imgFavorite = null;
  }
}
