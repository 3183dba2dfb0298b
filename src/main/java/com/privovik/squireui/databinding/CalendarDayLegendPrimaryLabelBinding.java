package com.privovik.squireui.databinding;

import android.view.View;

import b5.a_2;

public final class CalendarDayLegendPrimaryLabelBinding implements a_2 {

    /**
     * Holds no views, so b() always returns null and callers get no root view from it.
     */
    @Override
    public View b() {
        return null;
    }
}
