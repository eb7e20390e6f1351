/*
 * Connects OtpScreen's annotated fields to the views in its layout and sends clicks on the cancel,
 * submit and resend views to its onViewClicked. The constructor finds each view by id, stores it
 * both in the target and in a private field, and sets a debouncing click listener on it. unbind
 * later clears the target's fields and removes those listeners, so the views stop referring to the
 * activity.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class OtpScreen_ViewBinding implements Unbinder {
  private OtpScreen target;

  private View view7f080047;

  private View view7f080167;

  private View view7f080120;

  @UiThread
  public OtpScreen_ViewBinding(OtpScreen target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpScreen_ViewBinding(final OtpScreen target, View source) {
    this.target = target;

    View view;
    // An id missing from the layout, or a view of the wrong type, ends in an IllegalStateException
    // that names the field.
    target.otpValue = Utils.findRequiredViewAsType(source, R.id.otpValue, "field 'otpValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    view7f080047 = view;
    // DebouncingOnClickListener drops further clicks until the main thread is free again, so a
    // quick double tap on submit starts only one verifyOTP.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reSendOtp, "field 'reSendOtp' and method 'onViewClicked'");
    target.reSendOtp = Utils.castView(view, R.id.reSendOtp, "field 'reSendOtp'", TextView.class);
    view7f080120 = view;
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
    OtpScreen target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpValue = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.reSendOtp = null;

    // Removing the listeners stops the views from keeping the cleared target reachable through the
    // click handlers.
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
