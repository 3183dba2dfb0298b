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

    /** First dropdown field. */
    public final SquireDropdownInput startDropdown;

    /** Second dropdown field. */
    public final SquireDropdownInput endDropdown;

    /**
     * The container is the root; the start and end dropdowns are held so callers can reach each
     * field directly.
     */
    public ComponentItemInputDurationBinding(LinearLayout container,
        SquireDropdownInput startDropdown, SquireDropdownInput endDropdown) {
        this.container = container;
        this.startDropdown = startDropdown;
        this.endDropdown = endDropdown;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemInputDurationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.startDropdown;
            SquireDropdownInput startDropdown = ViewBindings.findChildViewById(rootView, id);
            if (startDropdown == null) {
                break missingId;
            }
            id = R.id.endDropdown;
            SquireDropdownInput endDropdown = ViewBindings.findChildViewById(rootView, id);
            if (endDropdown == null) {
                break missingId;
            }
            return new ComponentItemInputDurationBinding((LinearLayout) rootView, startDropdown, endDropdown);
        }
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
