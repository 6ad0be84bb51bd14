/*
 * Looks up LoadingActivity's three views by id under a root view and sends clicks on the close
 * image to onViewClicked. unbind clears those fields and the click listener, and it may run only
 * once.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.loading;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  private View imgCloseView;

  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    target.frmAds = Utils.findRequiredViewAsType(source, R.id.frmAds, "field 'frmAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgLoading = null;
    target.frmAds = null;

    // The listener is removed from the kept view so that it no longer refers to the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
