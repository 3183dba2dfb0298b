package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import b5.a_2;

import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ComponentItemLoadingBinding implements a_2 {
    /** Container for the indicator. */
    public final FrameLayout container;

    /** The processing indicator to show. */
    public final ProcessingIndicator indicator;

    /**
     * The frame container is the root; the processing indicator is kept so callers can show or
     * hide it.
     */
    public ComponentItemLoadingBinding(FrameLayout container, ProcessingIndicator indicator) {
        this.container = container;
        this.indicator = indicator;
    }

    @Override
    public View b() {
        return container;
    }
}
