/*
 * Holds the views of one survey score button, a SquareFrameLayout root and the TextView label
 * inside it, with b() exposing the root for the a_2 contract.
 */
package com.privovik.features.surveys.databinding;

import android.view.View;
import android.widget.TextView;

import b5.a_2;

import com.privovik.squireui.layouts.SquareFrameLayout;

public final class ItemSurveyScoreButtonBinding implements a_2 {
    public final TextView label;
    public final SquareFrameLayout root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ItemSurveyScoreButtonBinding(SquareFrameLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }
}
