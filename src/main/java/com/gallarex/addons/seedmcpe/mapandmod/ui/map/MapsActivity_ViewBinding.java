/*
 * Connects MapsActivity's annotated fields and back-button handler to views in its layout, and
 * undoes that in unbind.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.map;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class MapsActivity_ViewBinding implements Unbinder {
  private MapsActivity target;

  private View view7f0900bc;

  public MapsActivity_ViewBinding(MapsActivity target) {
    // With only the activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public MapsActivity_ViewBinding(final MapsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without imgBackMaps fails here.
    view = Utils.findRequiredView(source, R.id.imgBackMaps, "field 'imgBackMaps' and method 'onViewClicked'");
    target.imgBackMaps = Utils.castView(view, R.id.imgBackMaps, "field 'imgBackMaps'", ImageView.class);
    // Kept so unbind can remove the click listener.
    view7f0900bc = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerMaps = Utils.findRequiredViewAsType(source, R.id.recyclerMaps, "field 'recyclerMaps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapsActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackMaps = null;
    target.recyclerMaps = null;

    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
