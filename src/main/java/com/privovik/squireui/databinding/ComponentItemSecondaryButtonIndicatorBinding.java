package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import b5.a_2;

import com.privovik.squireui.buttons.SecondaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ComponentItemSecondaryButtonIndicatorBinding implements a_2 {
    /** Container for the button and the processing indicator. */
    public final LinearLayout container;

    /**
     * The button.
     * See: SecondaryButton
     */
    public final SecondaryButton button;

    /** Processing indicator. */
    public final ProcessingIndicator indicator;

    /**
     * The container is the root; the button and indicator are its children, held so callers can
     * swap between them.
     */
    public ComponentItemSecondaryButtonIndicatorBinding(LinearLayout container,
        SecondaryButton button, ProcessingIndicator indicator) {
        this.container = container;
        this.button = button;
        this.indicator = indicator;
    }

    @Override
    public View b() {
        return container;
    }
}
