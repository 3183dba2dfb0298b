/*
 * Binds the money input: a LinearLayout root holding a currency TextView, a TextInputLayout and a
 * TextInputEditText. bind looks them up in that order and throws naming the first one missing.
 * getRoot returns the container typed as LinearLayout, and the inflate overloads inflate, attach
 * on request and delegate to bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/input_squire_money.xml. */
public final class InputSquireMoneyBinding implements ViewBinding {
    /** Root container. */
    public final LinearLayout container;

    /** The currency symbol next to the amount. */
    public final TextView currencyView;

    /** The layout around the amount field. */
    public final TextInputLayout inputLayout;

    /** The amount field. */
    public final TextInputEditText inputView;

    public InputSquireMoneyBinding(LinearLayout container, TextView currencyView,
        TextInputLayout inputLayout, TextInputEditText inputView) {
        this.container = container;
        this.currencyView = currencyView;
        this.inputLayout = inputLayout;
        this.inputView = inputView;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static InputSquireMoneyBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break carries the failed id to the throw. For example, a
        // layout with currency_view and input_layout but no input_view yields a message ending in
        // id/input_view.
        missingId: {
            id = R.id.currency_view;
            TextView currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.input_view;
            // All three lookups search below the root, not inside the input layout, so the field
            // is found wherever it sits under the root.
            TextInputEditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so another root type throws ClassCastException.
            return new InputSquireMoneyBinding((LinearLayout) rootView, currencyView, inputLayout, inputView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_money, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
