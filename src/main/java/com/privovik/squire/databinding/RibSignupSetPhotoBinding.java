package com.privovik.squire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewRootProvider;

/**
 * Keeps only the ConstraintLayout root; no child views are bound.
 */
public final class RibSignupSetPhotoBinding implements ViewRootProvider {

    public final ConstraintLayout rootView;

    /**
     * Stores the root as it is, with no null check.
     */
    public RibSignupSetPhotoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
