/*
 * Looks up MainActivity's seven views by id under a root view and sends clicks on the menu image
 * to both onViewClicked overloads, the one with a View first. unbind clears the fields and the
 * click listener, and it may run only once.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gallarex.addons.seedmcpe.mapandmod.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgMenuView;

  public MainActivity_ViewBinding(MainActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.frmAdsMain = Utils.findRequiredViewAsType(source, R.id.frmAdsMain, "field 'frmAdsMain'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // findRequiredView throws when the id is missing from the layout, and the description names
    // the field and both bound methods in that error.
    view = Utils.findRequiredView(source, R.id.imgMenuMain, "field 'imgMenuMain', method 'onViewClicked', and method 'onViewClicked'");
    target.imgMenuMain = Utils.castView(view, R.id.imgMenuMain, "field 'imgMenuMain'", ImageView.class);
    imgMenuView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps open
    // the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The overload taking the View opens the drawer. The no-argument one runs after it and
        // does nothing.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmAdsMain = null;
    target.navView = null;
    target.drawerLayout = null;
    target.imgMenuMain = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener lets the view stop referring to the activity through the anonymous
    // click handler.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
  }
}
