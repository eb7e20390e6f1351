/*
 * Binds the views of a UserProfileScreen to its fields and sends clicks on four of them to the
 * screen's single onClick method. unbind later undoes all of it. The constructor must run on the
 * UI thread after the screen's layout is set, because every lookup is required and throws if a
 * view is missing or has the wrong type. The four clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind may run only once.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

public class UserProfileScreen_ViewBinding implements Unbinder {
  /**
   * This is the screen whose fields are filled. unbind sets it to null, which is how a second call
   * to unbind is detected.
   */
  private UserProfileScreen target;

  /**
   * The four clickable views are held here only so that unbind can remove their listeners after
   * the screen's own fields have been nulled.
   */
  private View view2131230770;

  private View view2131230858;

  private View view2131231122;

  private View view2131231124;

  @UiThread
  public UserProfileScreen_ViewBinding(UserProfileScreen target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileScreen_ViewBinding(final UserProfileScreen target, View source) {
    this.target = target;

    View view;
    // The string names the field and method that appear in the exception thrown when the id is
    // absent. castView then throws too if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back, so a
    // rapid double tap reaches onClick once. All four views share the same onClick, which must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editProfileIcon, "field 'editProfileIcon' and method 'onClick'");
    target.editProfileIcon = Utils.castView(view, R.id.editProfileIcon, "field 'editProfileIcon'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so findRequiredViewAsType finds and casts them in one step and
    // no reference is kept here.
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", EditText.class);
    target.emailValue = Utils.findRequiredViewAsType(source, R.id.emailValue, "field 'emailValue'", EditText.class);
    target.contactNoValue = Utils.findRequiredViewAsType(source, R.id.contactNoValue, "field 'contactNoValue'", TextView.class);
    // upadteMobileButton is bound as a TextView, not a Button, but gets the same debounced click
    // handling as the others.
    view = Utils.findRequiredView(source, R.id.upadteMobileButton, "field 'upadteMobileButton' and method 'onClick'");
    target.upadteMobileButton = Utils.castView(view, R.id.upadteMobileButton, "field 'upadteMobileButton'", TextView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.whatsAppNoValue = Utils.findRequiredViewAsType(source, R.id.whatsAppNoValue, "field 'whatsAppNoValue'", EditText.class);
    target.stateValue = Utils.findRequiredViewAsType(source, R.id.stateValue, "field 'stateValue'", Spinner.class);
    target.cityValue = Utils.findRequiredViewAsType(source, R.id.cityValue, "field 'cityValue'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.updateProfileButton, "field 'updateProfileButton' and method 'onClick'");
    target.updateProfileButton = Utils.castView(view, R.id.updateProfileButton, "field 'updateProfileButton'", Button.class);
    view2131231124 = view;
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
    UserProfileScreen target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this object stops holding the screen even before the fields below are
    // cleared.
    this.target = null;

    target.backButton = null;
    target.editProfileIcon = null;
    target.nameValue = null;
    target.emailValue = null;
    target.contactNoValue = null;
    target.upadteMobileButton = null;
    target.whatsAppNoValue = null;
    target.stateValue = null;
    target.cityValue = null;
    target.updateProfileButton = null;

    // The listeners are removed as well as the references, because each anonymous listener holds
    // the screen through the captured final target.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
