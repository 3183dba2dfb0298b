/*
 * Holds the views of one survey face score item, a LinearLayout root with an icon and a label, and
 * returns the root from b().
 */
package com.privovik.features.surveys.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSurveyScoreFaceBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments come in icon, root, label order, not the field order, so callers must match it.
     */
    public ItemSurveyScoreFaceBinding(ImageView icon, LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
        this.icon = icon;
    }

    public static ItemSurveyScoreFaceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new ItemSurveyScoreFaceBinding(icon, (LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemSurveyScoreFaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSurveyScoreFaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_score_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
