/*
 * Runs when the mode change's trailing delay ends. It sets the phase back to Idle and scrolls both
 * calendars to the selected date, so cells bound after that see Idle and the selection is in view.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.animation.Animator

internal class AnimationEndListener(private val widget: BookingChooseTimeCalendarWidget) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        widget.animationType = SelectedDateAnimationType.Idle
        BookingChooseTimeCalendarWidget.scrollToDate(widget.weekCalendar, widget.selectedDate)
        BookingChooseTimeCalendarWidget.scrollToDate(widget.monthCalendar, widget.selectedDate)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
