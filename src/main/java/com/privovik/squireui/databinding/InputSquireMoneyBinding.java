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

public final class InputSquireMoneyBinding implements ViewBinding {
    /** Root container. */
    public final LinearLayout container;

    /** Label text view. */
    public final TextView label;

    /**
     * Actual text field.
     * See: TextInputEditText
     */
    public final TextInputEditText input;

    // The input layout is passed in but not kept.
    public InputSquireMoneyBinding(LinearLayout container, TextView label,
        TextInputLayout layout, TextInputEditText input) {
        // Only the container, label and input are stored, so the layout argument cannot be reached
        // through this binding.
        this.container = container;
        this.label = label;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static InputSquireMoneyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.layout;
            TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            return new InputSquireMoneyBinding((LinearLayout) rootView, label, layout, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputSquireMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputSquireMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_squire_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
