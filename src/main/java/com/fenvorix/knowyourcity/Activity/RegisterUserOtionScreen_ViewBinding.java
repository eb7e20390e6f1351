/*
 * Binds RegisterUserOtionScreen's two images and sends their clicks to its onClick with the
 * clicked view. The one-argument constructor searches the window's decor view. unbind nulls both
 * fields, removes both listeners, and throws on a second call.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class RegisterUserOtionScreen_ViewBinding implements Unbinder {
  private RegisterUserOtionScreen target;

  /**
   * Keeps the business view for removing its listener in unbind.
   */
  private View view2131230781;

  /**
   * Keeps the individual view for removing its listener in unbind.
   */
  private View view2131230915;

  @UiThread
  public RegisterUserOtionScreen_ViewBinding(RegisterUserOtionScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserOtionScreen_ViewBinding(final RegisterUserOtionScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onClick'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", ImageView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.individual, "field 'individual' and method 'onClick'");
    target.individual = Utils.castView(view, R.id.individual, "field 'individual'", ImageView.class);
    view2131230915 = view;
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
    RegisterUserOtionScreen target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.business = null;
    target.individual = null;

    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
  }
}
