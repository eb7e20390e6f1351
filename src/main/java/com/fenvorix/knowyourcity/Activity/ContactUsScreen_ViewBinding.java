/*
 * Connects a ContactUsScreen to its layout by finding each annotated view by id and assigning it
 * to the screen's fields. It also attaches click listeners on the back and submit views that
 * forward to the screen's onClick. unbind reverses all of this and may be called only once.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class ContactUsScreen_ViewBinding implements Unbinder {
  private ContactUsScreen target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131230770;

  private View view2131231078;

  @UiThread
  public ContactUsScreen_ViewBinding(ContactUsScreen target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsScreen_ViewBinding(final ContactUsScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    // The listener is debounced, so rapid repeated taps produce a single onClick, which keeps the
    // submit button from sending the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enterNameVal = Utils.findRequiredViewAsType(source, R.id.enterNameVal, "field 'enterNameVal'", EditText.class);
    target.enterEmailVal = Utils.findRequiredViewAsType(source, R.id.enterEmailVal, "field 'enterEmailVal'", EditText.class);
    target.enterMsgVal = Utils.findRequiredViewAsType(source, R.id.enterMsgVal, "field 'enterMsgVal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view2131231078 = view;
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
    ContactUsScreen target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.enterNameVal = null;
    target.enterEmailVal = null;
    target.enterMsgVal = null;
    target.submitBtn = null;

    // Detaching the listeners drops their references to the screen, so the views no longer hold on
    // to it.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
  }
}
