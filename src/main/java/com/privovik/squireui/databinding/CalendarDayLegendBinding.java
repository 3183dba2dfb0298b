package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

public final class CalendarDayLegendBinding implements a_2 {

    /**
     * Has no fields and no constructor, so b() always returns null instead of a root view.
     */
    @Override
    public View b() {
        return null;
    }
}
