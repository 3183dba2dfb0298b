package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewRootProvider;

/**
 * Holds a FrameLayout root and two FrameLayout containers inside it.
 */
public final class RibRootBinding implements ViewRootProvider {

    public final FrameLayout rootView;

    public final FrameLayout firstContainer;

    public final FrameLayout secondContainer;

    /**
     * Stores the given views as they are; the containers are told apart only by argument order.
     */
    public RibRootBinding(FrameLayout rootView, FrameLayout firstContainer, FrameLayout secondContainer) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
