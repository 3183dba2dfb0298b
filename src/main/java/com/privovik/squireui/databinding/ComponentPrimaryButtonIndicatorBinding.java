package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import b5.a_2;

import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ComponentPrimaryButtonIndicatorBinding implements a_2 {
    /** Container for the button and the processing indicator. */
    public final LinearLayout container;

    /**
     * The button.
     * See: PrimaryButton
     */
    public final PrimaryButton button;

    /** Processing indicator. */
    public final ProcessingIndicator indicator;

    /**
     * The container is the root; the button and the processing indicator are its children, held so
     * callers can swap between them.
     */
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
    public View b() {
        return container;
    }
}
