/*
 * Binds a LinearLayout root holding a SecondaryButton and a ProcessingIndicator. bind resolves the
 * button, then the indicator, by id and throws with the resource name of the first one missing.
 * The inflate overloads produce the view tree and route it through bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.SecondaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ComponentItemSecondaryButtonIndicatorBinding implements ViewBinding {
    /** Container for the button and the processing indicator. */
    public final LinearLayout container;

    /**
     * The button.
     * See: SecondaryButton
     */
    public final SecondaryButton button;

    /** Processing indicator. */
    public final ProcessingIndicator indicator;

    public ComponentItemSecondaryButtonIndicatorBinding(LinearLayout container,
        SecondaryButton button, ProcessingIndicator indicator) {
        this.container = container;
        this.button = button;
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemSecondaryButtonIndicatorBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id that was searched. A layout
        // lacking only the indicator yields a message ending in id/indicator. One lacking both
        // names id/button, because the button is checked first.
        missingId: {
            id = R.id.button;
            SecondaryButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.indicator;
            ProcessingIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so it must be a LinearLayout or this throws
            // ClassCastException.
            return new ComponentItemSecondaryButtonIndicatorBinding((LinearLayout) rootView, button, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentItemSecondaryButtonIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemSecondaryButtonIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_secondary_button_indicator, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
