package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squireui.widgets.SelectItemWidget;

/**
 * The root and the filter field are both select-item widgets, so they may be the same view.
 */
public final class ItemBookingChooseServiceCategoryFilterBinding implements AddAnimationRunnable {

    public final SelectItemWidget root;

    public final SelectItemWidget filter;

    public ItemBookingChooseServiceCategoryFilterBinding(
        SelectItemWidget rootView,
        SelectItemWidget filter
    ) {

        this.root = rootView;

        this.filter = filter;

    }

    @Override
    public final View getRoot() {
        // Returns the root widget.
        return root;
    }

}
