/*
 * Binds a HomeScreen's views to its fields by resource id and wires click handling, then undoes
 * both on request. The constructor looks up each required view under a root view, casts it to the
 * field's type and stores it on the target. The drawer and crossbutoon image views get listeners
 * that forward to the target's onClick. unbind nulls the same fields and detaches both listeners,
 * and may run only once.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class HomeScreen_ViewBinding implements Unbinder {
  private HomeScreen target;

  /**
   * Kept so unbind can remove the listener set on the drawer view.
   */
  private View drawerView;

  private View crossbutoonView;

  @UiThread
  public HomeScreen_ViewBinding(HomeScreen target) {
    // Uses the activity window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreen_ViewBinding(final HomeScreen target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.drawer, "field 'drawer' and method 'onClick'");
    target.drawer = Utils.castView(view, R.id.drawer, "field 'drawer'", ImageView.class);
    drawerView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.catView = Utils.findRequiredViewAsType(source, R.id.catView, "field 'catView'", GridView.class);
    target.adList = Utils.findRequiredViewAsType(source, R.id.adList, "field 'adList'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.cityValue = Utils.findRequiredViewAsType(source, R.id.cityValue, "field 'cityValue'", Spinner.class);
    target.bannerLyt = Utils.findRequiredViewAsType(source, R.id.bannerLyt, "field 'bannerLyt'", RelativeLayout.class);
    target.autoSearchHome = Utils.findRequiredViewAsType(source, R.id.autoSearchHome, "field 'autoSearchHome'", EditText.class);
    // Shares the target's onClick with drawer, so that method must tell the two apart by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.crossbutoon, "field 'crossbutoon' and method 'onClick'");
    target.crossbutoon = Utils.castView(view, R.id.crossbutoon, "field 'crossbutoon'", ImageView.class);
    crossbutoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.navView = null;
    target.drawerLayout = null;
    target.drawer = null;
    target.catView = null;
    target.adList = null;
    target.tabLayout = null;
    target.cityValue = null;
    target.bannerLyt = null;
    target.autoSearchHome = null;
    target.crossbutoon = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // activity.
    drawerView.setOnClickListener(null);
    drawerView = null;
    crossbutoonView.setOnClickListener(null);
    crossbutoonView = null;
  }
}
