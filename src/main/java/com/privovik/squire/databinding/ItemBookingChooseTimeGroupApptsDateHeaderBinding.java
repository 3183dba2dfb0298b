package com.privovik.squire.databinding;

import android.view.View;
import android.widget.TextView;

import b5.AddAnimationRunnable;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/**
 * Date header whose root is a shimmer, so the date text can shimmer while it loads.
 */
public final class ItemBookingChooseTimeGroupApptsDateHeaderBinding implements AddAnimationRunnable {

    public final SquireShimmerLayout root;

    public final TextView dateText;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseTimeGroupApptsDateHeaderBinding(
        SquireShimmerLayout rootView, TextView dateText,
        SquireShimmerLayout shimmer
    ) {
        this.root = rootView;
        this.dateText = dateText;
        this.shimmer = shimmer;
    }

    @Override
    public final View getRoot() {
        // Returns the shimmer root.
        return root;
    }

}
