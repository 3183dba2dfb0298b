/*
 * Binds a LinearLayout root with two TextView children, firstText and secondText. bind finds them
 * in that order and throws naming the first one missing. The inflate overloads inflate, attach
 * when asked, and delegate to bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ComponentItemTwoWrappedTextsBinding implements ViewBinding {
    /** Container for the two texts. */
    public final LinearLayout container;

    /** First text. */
    public final TextView firstText;

    /** Second text. */
    public final TextView secondText;

    public ComponentItemTwoWrappedTextsBinding(LinearLayout container,
        TextView firstText, TextView secondText) {
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemTwoWrappedTextsBinding bind(View rootView) {
        int id;
        // id holds the id of the lookup being tried, so a break reaches the throw with the missing
        // view's id. For example, without secondText the message ends in id/secondText.
        missingId: {
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new ComponentItemTwoWrappedTextsBinding((LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentItemTwoWrappedTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemTwoWrappedTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the parent only provides layout params, and the addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.component_item_two_wrapped_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
