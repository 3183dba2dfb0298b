/*
 * Binds a layout whose root is a Stripe CardInputWidget, returned from getRoot with that type so
 * callers need no cast. bind rejects null and casts, and the inflate overloads end in bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.CardInputWidget;

public final class InputSquireCardBinding implements ViewBinding {
    /** Root card input widget. */
    public final CardInputWidget cardInput;

    public InputSquireCardBinding(CardInputWidget cardInput) {
        this.cardInput = cardInput;
    }

    @Override
    public CardInputWidget getRoot() {
        return cardInput;
    }

    public static InputSquireCardBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException.
        return new InputSquireCardBinding((CardInputWidget) rootView);
    }

    public static InputSquireCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false, so the addView below is the only attachment, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.input_squire_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
