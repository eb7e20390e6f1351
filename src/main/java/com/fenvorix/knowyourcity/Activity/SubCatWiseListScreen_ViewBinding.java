/*
 * Binds five views of SubCatWiseListScreen to its fields and sends clicks on backButton and
 * crossbutoon to its onClick. Each lookup is required and throws if the id is missing or has the
 * wrong type. unbind nulls the fields and removes both listeners, and it throws if called a second
 * time.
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

@SuppressWarnings("ALL")
public class SubCatWiseListScreen_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private SubCatWiseListScreen target;

    /**
     * The backButton view, kept so unbind can remove its listener.
     */
    private View view2131230770;

    /**
     * The crossbutoon view, kept so unbind can remove its listener.
     */
    private View view2131230832;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    @UiThread
    public SubCatWiseListScreen_ViewBinding(SubCatWiseListScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because both anonymous listeners capture it, and both call its onClick.
     */
    @UiThread
    public SubCatWiseListScreen_ViewBinding(final SubCatWiseListScreen target, View source) {
        this.target = target;

        View view;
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

    /**
     * Clears this.target first, so a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubCatWiseListScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.profileName = null;
        target.recyclerViewList = null;
        target.search = null;
        target.crossbutoon = null;

        // Uses the saved views, because the target's fields were nulled above.
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
    }
}
