package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.CheckBox;

import b5.a_2;

public final class ComponentItemCheckboxBinding implements a_2 {
    /** Root checkbox. */
    public final CheckBox checkbox;

    /**
     * The checkbox is the whole layout, so it also serves as the root view.
     */
    public ComponentItemCheckboxBinding(CheckBox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public View b() {
        return checkbox;
    }
}
