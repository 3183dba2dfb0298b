/*
 * Holds the views of one survey face score item, a LinearLayout root with an icon and a label, and
 * returns the root from b().
 */
package com.privovik.features.surveys.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b5.a_2;

public final class ItemSurveyScoreFaceBinding implements a_2 {
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout root;

    @Override
    public final View b() {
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
}
