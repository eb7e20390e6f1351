/*
 * Connects an AboutUsScreen's version text field and back button to views found under a root view,
 * and sends back-button clicks to the screen's no-argument onClick. The one-argument constructor
 * uses the window's decor view as that root. unbind clears both fields and the listener, and can
 * succeed only once per binding.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class AboutUsScreen_ViewBinding implements Unbinder {
  private AboutUsScreen target;

  /**
   * Kept so unbind can remove the click listener from the same view object it was set on.
   */
  private View view2131230770;

  @UiThread
  public AboutUsScreen_ViewBinding(AboutUsScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsScreen_ViewBinding(final AboutUsScreen target, View source) {
    this.target = target;

    View view;
    target.versionNo = Utils.findRequiredViewAsType(source, R.id.versionNo, "field 'versionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before passing
    // a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsScreen target = this.target;
    // Nulling target below makes a second unbind reach this check and throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNo = null;
    target.backButton = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
