/*
 * Switches the app bar between two elevations as the scroll view moves, comparing its vertical
 * offset with a threshold on each scroll callback.
 */
package com.privovik.squire.ribs.booking_flow.choose_time;

import android.view.ViewTreeObserver;

import com.privovik.squire.databinding.RibChooseTimeBinding;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

/** Raises the app bar once the content is scrolled past the threshold. */
public final class ChooseTimeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RibChooseTimeBinding binding;
    public final float restingElevation;
    public final float scrolledElevation;
    public final float threshold;

    /**
     * Parameters arrive as threshold, then scrolled elevation, then resting elevation, which
     * differs from the field order, so callers must follow this constructor.
     */
    public ChooseTimeScrollListener(RibChooseTimeBinding ribChooseTimeBinding, float threshold, float scrolledElevation, float restingElevation) {
        this.binding = ribChooseTimeBinding;
        this.threshold = threshold;
        this.scrolledElevation = scrolledElevation;
        this.restingElevation = restingElevation;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        RibChooseTimeBinding chooseTimeBinding = this.binding;
        Intrinsics.checkNotNullParameter(chooseTimeBinding, "$this_apply");
        float scrollY = chooseTimeBinding.scrollView.getScrollY();
        AppBarLayout appBar = chooseTimeBinding.appBar;
        // The comparison is strict. With threshold 10, a scrollY of 10 keeps the resting elevation
        // and 11 switches to the scrolled one. Elevation is set on every callback, even when it
        // does not change.
        if (scrollY > this.threshold) {
            appBar.setElevation(this.scrolledElevation);
        } else {
            appBar.setElevation(this.restingElevation);
        }
    }
}
