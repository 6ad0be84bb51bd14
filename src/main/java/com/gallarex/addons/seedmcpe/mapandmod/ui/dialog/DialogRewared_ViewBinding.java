/*
 * Connects DialogRewared's two button fields to views in its window and sends clicks on both to
 * its onViewClicked method. It also keeps the views in its own fields, so unbind can remove the
 * click listeners it installed; the target's fields are set to null as well.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class DialogRewared_ViewBinding implements Unbinder {
  private DialogRewared target;

  private View relativeYesView;

  private View relativeNoView;

  @UiThread
  public DialogRewared_ViewBinding(DialogRewared target) {
    // Uses the dialog window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRewared_ViewBinding(final DialogRewared target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relativeYes, "field 'relativeYes' and method 'onViewClicked'");
    target.relativeYes = Utils.castView(view, R.id.relativeYes, "field 'relativeYes'", RelativeLayout.class);
    relativeYesView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeNo, "field 'relativeNo' and method 'onViewClicked'");
    target.relativeNo = Utils.castView(view, R.id.relativeNo, "field 'relativeNo'", RelativeLayout.class);
    relativeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRewared target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeYes = null;
    target.relativeNo = null;

    // Listeners are removed while the views are still held; the listeners reference target, so
    // leaving them attached would keep the dialog reachable from its views.
    relativeYesView.setOnClickListener(null);
    relativeYesView = null;
    relativeNoView.setOnClickListener(null);
    relativeNoView = null;
  }
}
