package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

/**
 * Has no views bound; getRoot always returns null.
 */
public final class ItemBookingChooseTimeCalendarDayWeekBinding implements AddAnimationRunnable {

    @Override
    public final View getRoot() {
           return null;
    }

}
