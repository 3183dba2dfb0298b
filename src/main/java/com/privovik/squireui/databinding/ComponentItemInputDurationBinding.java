package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import b5.a_2;

import com.privovik.squireui.inputs.SquireDropdownInput;

public final class ComponentItemInputDurationBinding implements a_2 {
    /** Root container. */
    public final LinearLayout container;

    /** First dropdown field. */
    public final SquireDropdownInput startDropdown;

    /** Second dropdown field. */
    public final SquireDropdownInput endDropdown;

    /**
     * The container is the root; the start and end dropdowns are held so callers can reach each
     * field directly.
     */
    public ComponentItemInputDurationBinding(LinearLayout container,
        SquireDropdownInput startDropdown, SquireDropdownInput endDropdown) {
        this.container = container;
        this.startDropdown = startDropdown;
        this.endDropdown = endDropdown;
    }

    @Override
    public View b() {
        return container;
    }
}
