/*
 * Holds the views of one survey score button, a SquareFrameLayout root and the TextView label
 * inside it, with getRoot() exposing the root.
 */
package com.privovik.features.surveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireGreatestBrothersBarbershop.R;

import com.privovik.squireui.layouts.SquareFrameLayout;

public final class ItemSurveyScoreButtonBinding implements ViewBinding {
    public final TextView label;
    public final SquareFrameLayout root;

    @Override
    public final SquareFrameLayout getRoot() {
        return this.root;
    }

    /** The same view as {@link #label}, under the name its callers read. */
    public final TextView surveyButton;

    public ItemSurveyScoreButtonBinding(SquareFrameLayout root, TextView label) {
        this.root = root;
        this.label = label;
        this.surveyButton = label;
    }

    public static ItemSurveyScoreButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_score_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSurveyScoreButtonBinding bind(View rootView) {
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemSurveyScoreButtonBinding((SquareFrameLayout) rootView, label);
    }
}
