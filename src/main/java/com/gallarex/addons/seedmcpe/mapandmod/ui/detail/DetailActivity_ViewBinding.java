/*
 * Binds DetailActivity's layout views into its fields and routes clicks on the back and favorite
 * images to onViewClicked. The constructor finds each required view by id and casts it to the
 * field's type. unbind reverses this, clearing the fields and the two click listeners. The binding
 * must be built after the layout is set, and unbind may run only once.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Holds the back image so unbind can remove its click listener.
   */
  private View view7f0900bb;

  /**
   * Holds the favorite image so unbind can remove its click listener.
   */
  private View view7f0900c2;

  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.imgBackDetail, "field 'imgBackDetail' and method 'onViewClicked'");
    target.imgBackDetail = Utils.castView(view, R.id.imgBackDetail, "field 'imgBackDetail'", ImageView.class);
    view7f0900bb = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavoriteDetail, "field 'imgFavoriteDetail' and method 'onViewClicked'");
    target.imgFavoriteDetail = Utils.castView(view, R.id.imgFavoriteDetail, "field 'imgFavoriteDetail'", ImageView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fliperImage = Utils.findRequiredViewAsType(source, R.id.fliperImage, "field 'fliperImage'", ViewFlipper.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recyclerDetail, "field 'recyclerDetail'", RecyclerView.class);
    target.txtDesription = Utils.findRequiredViewAsType(source, R.id.txtDesription, "field 'txtDesription'", TextView.class);
    target.frmAdsDetail = Utils.findRequiredViewAsType(source, R.id.frmAdsDetail, "field 'frmAdsDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDetail = null;
    target.imgFavoriteDetail = null;
    target.fliperImage = null;
    target.txtTitle = null;
    target.recyclerDetail = null;
    target.txtDesription = null;
    target.frmAdsDetail = null;

    // Removing the listeners keeps these views from holding on to the activity after unbind.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
