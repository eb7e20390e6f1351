/*
 * Binds PrivacyPolicyScreen's views and its back-button handler. Each view is looked up by id
 * under a root view; the one-argument constructor uses the window's decor view as that root. A
 * click on backButton calls the target's onClick. unbind nulls every bound field, removes the
 * listener, and throws if it is called a second time.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class PrivacyPolicyScreen_ViewBinding implements Unbinder {
  private PrivacyPolicyScreen target;

  /**
   * Holds the back button view so unbind can remove the listener from that same view.
   */
  private View view2131230770;

  @UiThread
  public PrivacyPolicyScreen_ViewBinding(PrivacyPolicyScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyScreen_ViewBinding(final PrivacyPolicyScreen target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    // The debouncing listener filters rapid repeat clicks before it forwards a tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.versionNo = Utils.findRequiredViewAsType(source, R.id.versionNo, "field 'versionNo'", TextView.class);
    target.privacyPolicyView = Utils.findRequiredViewAsType(source, R.id.privacyPolicyView, "field 'privacyPolicyView'", WebView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyScreen target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.versionNo = null;
    target.privacyPolicyView = null;
    target.profileName = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
