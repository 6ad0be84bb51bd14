/*
 * Fills PageFragment.recyclerMaps from the view with id recyclerMaps inside the given root, and
 * unbind sets it back to null. A second unbind finds target already null and throws
 * IllegalStateException, so each binding can be cleared only once.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class PageFragment_ViewBinding implements Unbinder {
  private PageFragment target;

  public PageFragment_ViewBinding(PageFragment target, View source) {
    this.target = target;

    target.recyclerMaps = Utils.findRequiredViewAsType(source, R.id.recyclerMaps, "field 'recyclerMaps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMaps = null;
  }
}
