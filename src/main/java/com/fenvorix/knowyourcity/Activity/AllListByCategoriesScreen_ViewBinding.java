package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

/**
 * Binds AllListByCategoriesScreen's views; backButton and crossbutoon both go to onClick(View).
 * unbind() clears them and may run only once.
 */
public class AllListByCategoriesScreen_ViewBinding implements Unbinder {
  private AllListByCategoriesScreen target;

  private View view2131230770;

  private View view2131230832;

  @UiThread
  public AllListByCategoriesScreen_ViewBinding(AllListByCategoriesScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllListByCategoriesScreen_ViewBinding(final AllListByCategoriesScreen target, View source) {
    this.target = target;

    View view;
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewAllList = Utils.findRequiredViewAsType(source, R.id.recyclerViewAllList, "field 'recyclerViewAllList'", RecyclerView.class);
    target.searchCat = Utils.findRequiredViewAsType(source, R.id.searchCat, "field 'searchCat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.crossbutoon, "field 'crossbutoon' and method 'onClick'");
    target.crossbutoon = Utils.castView(view, R.id.crossbutoon, "field 'crossbutoon'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllListByCategoriesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.backButton = null;
    target.recyclerViewAllList = null;
    target.searchCat = null;
    target.crossbutoon = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
