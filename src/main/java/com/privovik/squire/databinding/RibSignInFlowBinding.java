package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewRootProvider;

/**
 * Keeps only the FrameLayout root; no child views are bound.
 */
public final class RibSignInFlowBinding implements ViewRootProvider {

    public final FrameLayout rootView;

    /**
     * Stores the root as it is, with no null check.
     */
    public RibSignInFlowBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
