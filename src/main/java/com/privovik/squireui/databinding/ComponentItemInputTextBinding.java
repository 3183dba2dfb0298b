/*
 * Binds a layout whose root is a SquireTextInput, returned from getRoot with that type. inflate
 * takes a parent only for layout params and never attaches the view. It builds the binding itself
 * rather than through bind.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.inputs.SquireTextInput;

public final class ComponentItemInputTextBinding implements ViewBinding {
    /** Root text input. */
    public final SquireTextInput textInput;

    public ComponentItemInputTextBinding(SquireTextInput textInput) {
        this.textInput = textInput;
    }

    @Override
    public SquireTextInput getRoot() {
        return textInput;
    }

    public static ComponentItemInputTextBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent
    ) {
        // attach is false, so the caller must add getRoot to a container itself.
        View root = inflater.inflate(R.layout.component_item_input_text, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentItemInputTextBinding((SquireTextInput) root);
    }

    public static ComponentItemInputTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casts the root; a different root type throws ClassCastException.
        return new ComponentItemInputTextBinding((SquireTextInput) rootView);
    }
}
