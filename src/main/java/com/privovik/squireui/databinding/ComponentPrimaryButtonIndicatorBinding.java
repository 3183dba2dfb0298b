/*
 * Binds a LinearLayout root holding a PrimaryButton and a ProcessingIndicator. bind looks up the
 * button, then the indicator, by id and throws with the resource name of the first one absent. The
 * inflate overloads create the tree and route it through bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ComponentPrimaryButtonIndicatorBinding implements ViewBinding {
    /** Container for the button and the processing indicator. */
    public final LinearLayout container;

    /**
     * The button.
     * See: PrimaryButton
     */
    public final PrimaryButton button;

    /** Processing indicator. */
    public final ProcessingIndicator indicator;

    public ComponentPrimaryButtonIndicatorBinding(
        LinearLayout container,
        PrimaryButton button,
        ProcessingIndicator indicator
    ) {
        this.container = container;
        this.button = button;
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentPrimaryButtonIndicatorBinding bind(View rootView) {
        int id;
        // A break exits the labeled block with id on the failed lookup. No button gives id/button,
        // and a button without an indicator gives id/indicator.
        missingId: {
            id = R.id.button;
            PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.indicator;
            ProcessingIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // The container is the root cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new ComponentPrimaryButtonIndicatorBinding((LinearLayout) rootView, button, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentPrimaryButtonIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentPrimaryButtonIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false, so the parent only provides layout params. The addView below attaches
        // only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.component_primary_button_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
