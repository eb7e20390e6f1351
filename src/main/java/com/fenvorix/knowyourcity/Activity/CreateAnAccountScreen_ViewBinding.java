/*
 * Binds CreateAnAccountScreen's annotated fields to views in its layout and sends clicks on four
 * views to its onViewClicked, keeping those views so unbind can detach them. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument constructor does
 * every lookup. unbind clears the fields and listeners and can only be called once.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class CreateAnAccountScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null is how a second unbind call is detected.
   */
  private CreateAnAccountScreen target;

  /**
   * Kept only so unbind can remove the click listeners that the constructor set.
   */
  private View registerButtonClickView;
  private View backToLoginClickView;
  private View stateMainLayoutClickView;
  private View disstMainLayoutClickView;

  @UiThread
  public CreateAnAccountScreen_ViewBinding(CreateAnAccountScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAnAccountScreen_ViewBinding(final CreateAnAccountScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextInputEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.registerbutton, "field 'registerbutton' and method 'onViewClicked'");
    target.registerbutton = Utils.castView(view, R.id.registerbutton, "field 'registerbutton'", Button.class);
    registerButtonClickView = view;
    // DebouncingOnClickListener drops repeat clicks that come before its reset, so a fast double
    // tap on register calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backToLogin, "field 'backToLogin' and method 'onViewClicked'");
    target.backToLogin = Utils.castView(view, R.id.backToLogin, "field 'backToLogin'", LinearLayout.class);
    backToLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stateMainLayout, "field 'stateMainLayout' and method 'onViewClicked'");
    target.stateMainLayout = Utils.castView(view, R.id.stateMainLayout, "field 'stateMainLayout'", RelativeLayout.class);
    stateMainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disstMainLayout, "field 'disstMainLayout' and method 'onViewClicked'");
    target.disstMainLayout = Utils.castView(view, R.id.disstMainLayout, "field 'disstMainLayout'", RelativeLayout.class);
    disstMainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The spinners are bound without click handlers; their selection listeners are set in the
    // activity's onCreate.
    target.userState = Utils.findRequiredViewAsType(source, R.id.userState, "field 'userState'", Spinner.class);
    target.userDist = Utils.findRequiredViewAsType(source, R.id.userDist, "field 'userDist'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAnAccountScreen target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.password = null;
    target.registerbutton = null;
    target.backToLogin = null;
    target.stateMainLayout = null;
    target.disstMainLayout = null;
    target.userState = null;
    target.userDist = null;

    // Listeners are removed as well so the views no longer hold references back to the activity.
    registerButtonClickView.setOnClickListener(null);
    registerButtonClickView = null;
    backToLoginClickView.setOnClickListener(null);
    backToLoginClickView = null;
    stateMainLayoutClickView.setOnClickListener(null);
    stateMainLayoutClickView = null;
    disstMainLayoutClickView.setOnClickListener(null);
    disstMainLayoutClickView = null;
  }
}
