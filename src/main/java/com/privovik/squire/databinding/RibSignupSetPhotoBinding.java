/*
 * Binds the rib_signup_set_photo layout, whose root is a ConstraintLayout; nothing below the root
 * is looked up.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RibSignupSetPhotoBinding implements ViewBinding {

    /**
     * Cast in bind; a root of another class throws ClassCastException there.
     */
    public final ConstraintLayout rootView;

    public RibSignupSetPhotoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RibSignupSetPhotoBinding bind(View rootView) {
        if (rootView == null) {
            // Checked explicitly because casting null would succeed and leave the field null.
            throw new NullPointerException("rootView");
        }
        return new RibSignupSetPhotoBinding((ConstraintLayout) rootView);
    }

    public static RibSignupSetPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibSignupSetPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.rib_signup_set_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
