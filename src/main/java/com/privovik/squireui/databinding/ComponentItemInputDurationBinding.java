/*
 * Binds the duration input: a LinearLayout root holding an hours SquireDropdownInput and a minutes
 * SquireDropdownInput. bind finds the hours dropdown first, then the minutes one, and throws
 * naming whichever is missing first. The inflate overloads build the view tree and route it
 * through bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireDropdownInput;

public final class ComponentItemInputDurationBinding implements ViewBinding {
    /** Root container. */
    public final LinearLayout container;

    /** The hours dropdown. */
    public final SquireDropdownInput hoursInput;

    /** The minutes dropdown. */
    public final SquireDropdownInput minutesInput;

    /**
     * The container is the root; the hours and minutes dropdowns are held so callers can reach each
     * field directly.
     */
    public ComponentItemInputDurationBinding(LinearLayout container,
        SquireDropdownInput hoursInput, SquireDropdownInput minutesInput) {
        this.container = container;
        this.hoursInput = hoursInput;
        this.minutesInput = minutesInput;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemInputDurationBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order, hours then minutes, and each break leaves id on the
        // failing lookup. For example, a missing minutes view gives a message ending in
        // id/minutes_input.
        missingId: {
            id = R.id.hours_input;
            SquireDropdownInput hoursInput = ViewBindings.findChildViewById(rootView, id);
            if (hoursInput == null) {
                break missingId;
            }
            id = R.id.minutes_input;
            SquireDropdownInput minutesInput = ViewBindings.findChildViewById(rootView, id);
            if (minutesInput == null) {
                break missingId;
            }
            // The root is cast to LinearLayout without a lookup, so a layout with another root
            // type fails with ClassCastException.
            return new ComponentItemInputDurationBinding((LinearLayout) rootView, hoursInput, minutesInput);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentItemInputDurationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemInputDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_input_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
