/*
 * Binds the views of a SubCatSpecificDetailsScreen to its fields and sends clicks on nine of them
 * to the screen's single onClick method. The constructor looks up each view by id under a root
 * view, casts it to the field's widget type and stores it on the target. For each clickable view
 * it also keeps its own reference, so that unbind can later remove the listener. Every lookup is
 * required, so the screen's layout must already be inflated. unbind undoes all of this once and
 * leaves the target's bound fields null.
 */
package com.fenvorix.knowyourcity.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvorix.knowyourcity.R;

@SuppressWarnings("ALL")
public class SubCatSpecificDetailsScreen_ViewBinding implements Unbinder {
    /**
     * The screen being bound. unbind sets this to null first, which is how a second unbind call is
     * detected.
     */
    private SubCatSpecificDetailsScreen target;

    /**
     * The backButton view, kept so unbind can remove its click listener after the target's fields
     * are nulled.
     */
    private View view2131230770;

    /**
     * The emailSend view, kept for listener removal in unbind.
     */
    private View view2131230862;

    /**
     * The callToMobile view, kept for listener removal in unbind.
     */
    private View view2131230788;

    /**
     * The callLyt view, kept for listener removal in unbind.
     */
    private View view2131230787;

    /**
     * The msgLyt view, kept for listener removal in unbind.
     */
    private View view2131230956;

    /**
     * The emailLyt view, kept for listener removal in unbind.
     */
    private View view2131230861;

    /**
     * The whatAppLyt view, kept for listener removal in unbind.
     */
    private View view2131231141;

    /**
     * The shareBtn view, kept for listener removal in unbind.
     */
    private View view2131231048;

    /**
     * The whatsAppLyt view, kept for listener removal in unbind.
     */
    private View view2131231142;

    /**
     * Uses the activity window's decor view as the root, so ids are searched across the whole
     * window content set by setContentView.
     */
    @UiThread
    public SubCatSpecificDetailsScreen_ViewBinding(SubCatSpecificDetailsScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each ButterKnife required lookup throws if source has no view with that id or the view has
     * the wrong type. The quoted description names the field in the error, so a layout change that
     * drops or retypes one of these views fails here rather than later on a null field. target is
     * final because the anonymous listeners capture it.
     */
    @UiThread
    public SubCatSpecificDetailsScreen_ViewBinding(final SubCatSpecificDetailsScreen target,
                                                   View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched once as a plain View, then reused for the cast field, the
        // saved reference and the listener.
        view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
        target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
        view2131230770 = view;
        // Every listener in this constructor calls the same target.onClick, so that method has to
        // branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.mainImg = Utils.findRequiredViewAsType(source, R.id.mainImg, "field 'mainImg'", ImageView.class);
        target.nameVal = Utils.findRequiredViewAsType(source, R.id.nameVal, "field 'nameVal'", TextView.class);
        target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobileNo, "field 'mobileNo'", TextView.class);
        target.emailID = Utils.findRequiredViewAsType(source, R.id.emailID, "field 'emailID'", TextView.class);
        target.addrs = Utils.findRequiredViewAsType(source, R.id.addrs, "field 'addrs'", TextView.class);
        target.adList = Utils.findRequiredViewAsType(source, R.id.adList, "field 'adList'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.whatsAppNo = Utils.findRequiredViewAsType(source, R.id.whatsAppNo, "field 'whatsAppNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.callToMobile, "field 'callToMobile' and method 'onClick'");
        target.callToMobile = Utils.castView(view, R.id.callToMobile, "field 'callToMobile'", LinearLayout.class);
        view2131230788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.descriptionVal = Utils.findRequiredViewAsType(source, R.id.descriptionVal, "field 'descriptionVal'", TextView.class);
        target.mOpenTime = Utils.findRequiredViewAsType(source, R.id.mOpenTime, "field 'mOpenTime'", TextView.class);
        target.tOpenTime = Utils.findRequiredViewAsType(source, R.id.tOpenTime, "field 'tOpenTime'", TextView.class);
        target.wOpenTime = Utils.findRequiredViewAsType(source, R.id.wOpenTime, "field 'wOpenTime'", TextView.class);
        target.thOpenTime = Utils.findRequiredViewAsType(source, R.id.thOpenTime, "field 'thOpenTime'", TextView.class);
        target.fOpenTime = Utils.findRequiredViewAsType(source, R.id.fOpenTime, "field 'fOpenTime'", TextView.class);
        target.sOpenTime = Utils.findRequiredViewAsType(source, R.id.sOpenTime, "field 'sOpenTime'", TextView.class);
        target.suOpenTime = Utils.findRequiredViewAsType(source, R.id.suOpenTime, "field 'suOpenTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.emailSend, "field 'emailSend' and method 'onClick'");
        target.emailSend = Utils.castView(view, R.id.emailSend, "field 'emailSend'", LinearLayout.class);
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.featuredListingVal = Utils.findRequiredViewAsType(source, R.id.featuredListingVal, "field 'featuredListingVal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.whatsAppLyt, "field 'whatsAppLyt' and method 'onClick'");
        target.whatsAppLyt = Utils.castView(view, R.id.whatsAppLyt, "field 'whatsAppLyt'", LinearLayout.class);
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.callLyt, "field 'callLyt' and method 'onClick'");
        target.callLyt = Utils.castView(view, R.id.callLyt, "field 'callLyt'", RelativeLayout.class);
        view2131230787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.emailLyt, "field 'emailLyt' and method 'onClick'");
        target.emailLyt = Utils.castView(view, R.id.emailLyt, "field 'emailLyt'", RelativeLayout.class);
        view2131230861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.whatAppLyt, "field 'whatAppLyt' and method 'onClick'");
        target.whatAppLyt = Utils.castView(view, R.id.whatAppLyt, "field 'whatAppLyt'", RelativeLayout.class);
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.msgLyt, "field 'msgLyt' and method 'onClick'");
        target.msgLyt = Utils.castView(view, R.id.msgLyt, "field 'msgLyt'", RelativeLayout.class);
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cancelorderBtn is bound as a field only and gets no listener, so it has no saved view
        // for unbind.
        target.cancelorderBtn = Utils.findRequiredViewAsType(source, R.id.cancelorder_btn, "field 'cancelorderBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
        target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", Button.class);
        view2131231048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last required lookup. If any earlier lookup throws, the fields after it are never
        // assigned.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    }

    /**
     * Clears this.target before doing anything else, so a repeated call throws
     * IllegalStateException instead of running twice. It then nulls every bound field on the
     * screen and removes all nine click listeners, which all reference the screen.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubCatSpecificDetailsScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.mainImg = null;
        target.nameVal = null;
        target.mobileNo = null;
        target.emailID = null;
        target.addrs = null;
        target.adList = null;
        target.tabLayout = null;
        target.whatsAppNo = null;
        target.callToMobile = null;
        target.descriptionVal = null;
        target.mOpenTime = null;
        target.tOpenTime = null;
        target.wOpenTime = null;
        target.thOpenTime = null;
        target.fOpenTime = null;
        target.sOpenTime = null;
        target.suOpenTime = null;
        target.emailSend = null;
        target.featuredListingVal = null;
        target.whatsAppLyt = null;
        target.callLyt = null;
        target.emailLyt = null;
        target.whatAppLyt = null;
        target.call = null;
        target.msgLyt = null;
        target.cancelorderBtn = null;
        target.shareBtn = null;
        target.bottomLayout = null;

        // Listeners are removed through the saved view fields, because the target's fields were
        // nulled just above.
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
        view2131230788.setOnClickListener(null);
        view2131230788 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131230861.setOnClickListener(null);
        view2131230861 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131231048.setOnClickListener(null);
        view2131231048 = null;
    }
}
