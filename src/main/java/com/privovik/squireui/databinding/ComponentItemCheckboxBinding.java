/*
 * Binds a layout made of a single CheckBox, exposed both as the checkbox field and as the root.
 * The inflate overloads create the view, add it to the parent only on request, and delegate to
 * bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

public final class ComponentItemCheckboxBinding implements ViewBinding {
    /** Root checkbox. */
    public final CheckBox checkbox;

    public ComponentItemCheckboxBinding(CheckBox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public View getRoot() {
        return checkbox;
    }

    public static ComponentItemCheckboxBinding bind(View rootView) {
        // bind(null) throws NullPointerException with the message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentItemCheckboxBinding((CheckBox) rootView);
    }

    public static ComponentItemCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_checkbox, parent, false);
        // addView is called on parent directly, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
