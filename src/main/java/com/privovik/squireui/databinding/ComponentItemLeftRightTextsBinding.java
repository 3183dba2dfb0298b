/*
 * Binds a LinearLayout holding a left TextView and a right TextView. inflate and bind resolve the
 * same two ids in the same order, left then right, and both throw naming the first one missing.
 * inflate does this lookup itself instead of calling bind, and it never attaches the view to
 * parent.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;

import androidx.viewbinding.ViewBindings;

public final class ComponentItemLeftRightTextsBinding implements ViewBinding {
    /** Container for the left and right texts. */
    public final LinearLayout container;

    /** Text to place on left. */
    public final TextView leftText;

    /** Text to place on right. */
    public final TextView rightText;

    public ComponentItemLeftRightTextsBinding(
        LinearLayout container,
        TextView leftText,
        TextView rightText
    ) {
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemLeftRightTextsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent
    ) {
        // parent is used only for layout params. Attach is false and nothing adds the view
        // afterwards, so the caller must attach getRoot.
        View root = inflater.inflate(
                R.layout.component_item_left_right_texts,
                parent,
                false
        );
        int id = R.id.left_text_view;
        TextView leftText = (TextView) ViewBindings.findChildViewById(root, id);
        if (leftText != null) {
            // id is reassigned only after the left view is found, so when control falls through to
            // the throw it names whichever lookup failed. That is id/left_text_view if the left
            // view is missing, or id/right_text_view if only the right one is.
            id = R.id.right_text_view;
            TextView rightText = (TextView) ViewBindings.findChildViewById(root, id);
            if (rightText != null) {
                return new ComponentItemLeftRightTextsBinding(
                        (LinearLayout) root,
                        leftText,
                        rightText
                );
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentItemLeftRightTextsBinding bind(View rootView) {
        int id;
        // Same lookup as in inflate, written with a labeled block: a break jumps straight to the
        // throw with id on the failing view.
        missingId: {
            id = R.id.left_text_view;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.right_text_view;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            return new ComponentItemLeftRightTextsBinding((LinearLayout) rootView, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
