package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import b5.AddAnimationRunnable;

/**
 * The item is a single frame with no bound children.
 */
public final class ItemHomeLocationShowMoreBinding implements AddAnimationRunnable {

    public final FrameLayout root;

    public ItemHomeLocationShowMoreBinding(FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        // Returns that frame.
        return root;
    }

}
