/*
 * Binds the rib_sign_in_flow layout; it keeps only the FrameLayout root, because no child is
 * looked up.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RibSignInFlowBinding implements ViewBinding {

    public final FrameLayout rootView;

    public RibSignInFlowBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Narrows the return type to FrameLayout, so callers can add child views without a cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    public static RibSignInFlowBinding bind(View rootView) {
        // Casting null succeeds, so a null root is rejected here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RibSignInFlowBinding((FrameLayout) rootView);
    }

    public static RibSignInFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibSignInFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent decides the add and then needs a non-null parent.
        View root = inflater.inflate(R.layout.rib_sign_in_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
