package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b5.a_2;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.inputs.SquireTextInput;

public final class ComponentItemInputTextBinding implements a_2 {
    /** Root text input. */
    public final SquireTextInput textInput;

    public ComponentItemInputTextBinding(SquireTextInput textInput) {
        this.textInput = textInput;
    }

    @Override
    public View b() {
        return textInput;
    }

    /**
     * Inflates without attaching to the parent; the parent only supplies layout parameters for the
     * new root.
     */
    public static ComponentItemInputTextBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent
    ) {
        View root = inflater.inflate(R.layout.component_item_input_text, parent, false);
        // A null root fails with a NullPointerException naming the root view, before the cast to
        // SquireTextInput.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a SquireTextInput.
        return new ComponentItemInputTextBinding((SquireTextInput) root);
    }

}
