package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b5.a_2;

public final class ComponentItemTwoWrappedTextsBinding implements a_2 {
    /** Container for the two texts. */
    public final LinearLayout container;

    /** First text. */
    public final TextView firstText;

    /** Second text. */
    public final TextView secondText;

    /**
     * The container is the root; the first and second texts are held in the order they are passed
     * in.
     */
    public ComponentItemTwoWrappedTextsBinding(LinearLayout container,
        TextView firstText, TextView secondText) {
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View b() {
        return container;
    }
}
