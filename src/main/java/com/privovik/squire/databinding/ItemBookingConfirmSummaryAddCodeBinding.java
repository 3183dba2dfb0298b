package com.privovik.squire.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b5.AddAnimationRunnable;

/**
 * Holds the add-code text inside a linear layout root.
 */
public final class ItemBookingConfirmSummaryAddCodeBinding implements AddAnimationRunnable {

    public final TextView addCodeText;
    public final LinearLayout root;

    public ItemBookingConfirmSummaryAddCodeBinding(
        LinearLayout rootView, TextView addCodeText
    ) {

        this.root = rootView;

        this.addCodeText = addCodeText;

    }

    @Override
    public final View getRoot() {
        // Returns the layout, not the text view.
        return root;
    }

}
