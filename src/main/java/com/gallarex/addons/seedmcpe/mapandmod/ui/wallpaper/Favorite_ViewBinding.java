/*
 * Connects Favorite's annotated fields and back-button handler to views in its layout, and clears
 * them in unbind.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.wallpaper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class Favorite_ViewBinding implements Unbinder {
  private Favorite target;

  private View view7f0900bc;

  public Favorite_ViewBinding(Favorite target) {
    // With only the activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public Favorite_ViewBinding(final Favorite target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout or if the view has a
    // different type.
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
    target.recyclerFavorite = Utils.findRequiredViewAsType(source, R.id.recyclerFavorite, "field 'recyclerFavorite'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    Favorite target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackMaps = null;
    target.recyclerFavorite = null;
    target.imgEmpty = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
