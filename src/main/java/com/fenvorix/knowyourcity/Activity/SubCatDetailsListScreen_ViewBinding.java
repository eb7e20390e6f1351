/*
 * Looks up five views by id inside a source view and stores them in the fields of a
 * SubCatDetailsListScreen. Clicks on backButton and crossbutoon are routed to target.onClick
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * source, so it only works once the screen's layout is set. unbind undoes this exactly once: it
 * nulls the fields and detaches both listeners, and a second call throws.
 */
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

public class SubCatDetailsListScreen_ViewBinding implements Unbinder {
  private SubCatDetailsListScreen target;

  /**
   * Kept so unbind can detach the click listener from backButton; view2131230832 plays the same
   * part for crossbutoon.
   */
  private View view2131230770;

  private View view2131230832;

  @UiThread
  public SubCatDetailsListScreen_ViewBinding(SubCatDetailsListScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCatDetailsListScreen_ViewBinding(final SubCatDetailsListScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, if the id is absent from source,
    // so a layout that lacks any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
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
    SubCatDetailsListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means any later call to unbind hits the exception
    // above.
    this.target = null;

    target.backButton = null;
    target.profileName = null;
    target.recyclerViewList = null;
    target.search = null;
    target.crossbutoon = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
