/*
 * Connects AddFacilitiesScreen's back button, response text, facility list and add button to views
 * under a root view. Clicks on either button go to the screen's onClick(View), which receives the
 * clicked view. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls all four fields and removes both listeners, and throws if it is called a second time.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class AddFacilitiesScreen_ViewBinding implements Unbinder {
  private AddFacilitiesScreen target;

  /**
   * Both clickable views are kept so unbind can remove their listeners from the same view objects.
   */
  private View view2131230770;

  private View view2131230754;

  @UiThread
  public AddFacilitiesScreen_ViewBinding(AddFacilitiesScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFacilitiesScreen_ViewBinding(final AddFacilitiesScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick switch on its id; the add button's listener below
        // does the same.
        target.onClick(p0);
      }
    });
    target.responseMsg = Utils.findRequiredViewAsType(source, R.id.responseMsg, "field 'responseMsg'", TextView.class);
    target.addFacilitiesList = Utils.findRequiredViewAsType(source, R.id.addFacilitiesList, "field 'addFacilitiesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addFacilitiesBtn, "field 'addFacilitiesBtn' and method 'onClick'");
    target.addFacilitiesBtn = Utils.castView(view, R.id.addFacilitiesBtn, "field 'addFacilitiesBtn'", Button.class);
    view2131230754 = view;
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
    AddFacilitiesScreen target = this.target;
    // Reading target into a local before nulling the field lets the clearing below run, while any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.responseMsg = null;
    target.addFacilitiesList = null;
    target.addFacilitiesBtn = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
  }
}
