package com.privovik.squire.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b5.AddAnimationRunnable;

/**
 * Title and value rows for a promo or gift card entry, laid out in a LinearLayout.
 */
public final class ItemBookingConfirmPromoOrGiftCardBinding implements AddAnimationRunnable {

    public final LinearLayout root;

    public final TextView title;

    public final TextView value;

    public ItemBookingConfirmPromoOrGiftCardBinding(
        LinearLayout rootView, TextView title, TextView value
    ) {
        this.root = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    public final View getRoot() {
        // Returns the linear layout root.
        return root;
    }

}
