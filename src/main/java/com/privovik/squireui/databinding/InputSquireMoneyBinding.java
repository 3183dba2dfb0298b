package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b5.a_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputSquireMoneyBinding implements a_2 {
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
    public View b() {
        return container;
    }
}
