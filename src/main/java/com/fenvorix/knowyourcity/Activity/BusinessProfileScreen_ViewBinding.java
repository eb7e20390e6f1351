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

/**
 * Binds BusinessProfileScreen's views; the back, edit, facilities, photo, opening-hours and save
 * views all go to onClick(View). unbind() clears them and may run only once.
 */
public class BusinessProfileScreen_ViewBinding implements Unbinder {
  private BusinessProfileScreen target;

  private View view2131231030;

  private View view2131231031;

  private View view2131231032;

  private View view2131231033;

  private View view2131230770;

  private View view2131230754;

  private View view2131230857;

  private View view2131230945;

  private View view2131230944;

  private View view2131231090;

  private View view2131231089;

  private View view2131231132;

  private View view2131231131;

  private View view2131231095;

  private View view2131231094;

  private View view2131230867;

  private View view2131230866;

  private View view2131231042;

  private View view2131231041;

  private View view2131231085;

  private View view2131231084;

  private View view2131231123;

  @UiThread
  public BusinessProfileScreen_ViewBinding(BusinessProfileScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessProfileScreen_ViewBinding(final BusinessProfileScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profile1, "field 'profile1' and method 'onClick'");
    target.profile1 = Utils.castView(view, R.id.profile1, "field 'profile1'", ImageView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile2, "field 'profile2' and method 'onClick'");
    target.profile2 = Utils.castView(view, R.id.profile2, "field 'profile2'", ImageView.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile3, "field 'profile3' and method 'onClick'");
    target.profile3 = Utils.castView(view, R.id.profile3, "field 'profile3'", ImageView.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile4, "field 'profile4' and method 'onClick'");
    target.profile4 = Utils.castView(view, R.id.profile4, "field 'profile4'", ImageView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.descriptionValue = Utils.findRequiredViewAsType(source, R.id.descriptionValue, "field 'descriptionValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addFacilitiesBtn, "field 'addFacilitiesBtn' and method 'onClick'");
    target.addFacilitiesBtn = Utils.castView(view, R.id.addFacilitiesBtn, "field 'addFacilitiesBtn'", EditText.class);
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keywordValue = Utils.findRequiredViewAsType(source, R.id.keywordValue, "field 'keywordValue'", EditText.class);
    target.businessAddrsValue = Utils.findRequiredViewAsType(source, R.id.businessAddrsValue, "field 'businessAddrsValue'", EditText.class);
    target.businessNameValue = Utils.findRequiredViewAsType(source, R.id.businessNameValue, "field 'businessNameValue'", EditText.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", TextView.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", TextView.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", TextView.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", TextView.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", TextView.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", TextView.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editBusinessProfileIcon, "field 'editBusinessProfileIcon' and method 'onClick'");
    target.editBusinessProfileIcon = Utils.castView(view, R.id.editBusinessProfileIcon, "field 'editBusinessProfileIcon'", ImageView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOpenTime, "field 'mOpenTime' and method 'onClick'");
    target.mOpenTime = Utils.castView(view, R.id.mOpenTime, "field 'mOpenTime'", EditText.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClosetime, "field 'mClosetime' and method 'onClick'");
    target.mClosetime = Utils.castView(view, R.id.mClosetime, "field 'mClosetime'", EditText.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tOpenTime, "field 'tOpenTime' and method 'onClick'");
    target.tOpenTime = Utils.castView(view, R.id.tOpenTime, "field 'tOpenTime'", EditText.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tCloseTime, "field 'tCloseTime' and method 'onClick'");
    target.tCloseTime = Utils.castView(view, R.id.tCloseTime, "field 'tCloseTime'", EditText.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wOpenTime, "field 'wOpenTime' and method 'onClick'");
    target.wOpenTime = Utils.castView(view, R.id.wOpenTime, "field 'wOpenTime'", EditText.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wCloseTime, "field 'wCloseTime' and method 'onClick'");
    target.wCloseTime = Utils.castView(view, R.id.wCloseTime, "field 'wCloseTime'", EditText.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thOpenTime, "field 'thOpenTime' and method 'onClick'");
    target.thOpenTime = Utils.castView(view, R.id.thOpenTime, "field 'thOpenTime'", EditText.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thCloseTime, "field 'thCloseTime' and method 'onClick'");
    target.thCloseTime = Utils.castView(view, R.id.thCloseTime, "field 'thCloseTime'", EditText.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fOpenTime, "field 'fOpenTime' and method 'onClick'");
    target.fOpenTime = Utils.castView(view, R.id.fOpenTime, "field 'fOpenTime'", EditText.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fCloseTime, "field 'fCloseTime' and method 'onClick'");
    target.fCloseTime = Utils.castView(view, R.id.fCloseTime, "field 'fCloseTime'", EditText.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sOpenTime, "field 'sOpenTime' and method 'onClick'");
    target.sOpenTime = Utils.castView(view, R.id.sOpenTime, "field 'sOpenTime'", EditText.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sCloseTime, "field 'sCloseTime' and method 'onClick'");
    target.sCloseTime = Utils.castView(view, R.id.sCloseTime, "field 'sCloseTime'", EditText.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suOpenTime, "field 'suOpenTime' and method 'onClick'");
    target.suOpenTime = Utils.castView(view, R.id.suOpenTime, "field 'suOpenTime'", EditText.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suCloseTime, "field 'suCloseTime' and method 'onClick'");
    target.suCloseTime = Utils.castView(view, R.id.suCloseTime, "field 'suCloseTime'", EditText.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateBusinessProfileButton, "field 'updateBusinessProfileButton' and method 'onClick'");
    target.updateBusinessProfileButton = Utils.castView(view, R.id.updateBusinessProfileButton, "field 'updateBusinessProfileButton'", Button.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainCat = Utils.findRequiredViewAsType(source, R.id.mainCat, "field 'mainCat'", Spinner.class);
    target.subCat = Utils.findRequiredViewAsType(source, R.id.subCat, "field 'subCat'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProfileScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile1 = null;
    target.profile2 = null;
    target.profile3 = null;
    target.profile4 = null;
    target.backButton = null;
    target.descriptionValue = null;
    target.addFacilitiesBtn = null;
    target.keywordValue = null;
    target.businessAddrsValue = null;
    target.businessNameValue = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.sunday = null;
    target.editBusinessProfileIcon = null;
    target.mOpenTime = null;
    target.mClosetime = null;
    target.tOpenTime = null;
    target.tCloseTime = null;
    target.wOpenTime = null;
    target.wCloseTime = null;
    target.thOpenTime = null;
    target.thCloseTime = null;
    target.fOpenTime = null;
    target.fCloseTime = null;
    target.sOpenTime = null;
    target.sCloseTime = null;
    target.suOpenTime = null;
    target.suCloseTime = null;
    target.updateBusinessProfileButton = null;
    target.mainCat = null;
    target.subCat = null;

    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
  }
}
