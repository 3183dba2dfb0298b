/*
 * Holds the views of one day cell and passes taps on days of the shown month to the click
 * listener.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner as DayPosition
import com.kizitonwose.calendarview.ui.ViewContainer
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.textview.MaterialTextView
import java.time.LocalDate

class DayViewContainer(
    view: View,
    onClickListener: DayViewContainer.OnDateClickListener
) : ViewContainer(view) {
    /**
     * These views are looked up once per container; a layout missing either id fails here with a
     * null assertion.
     */
    val backgroundCircle: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.backgroundCircle)!!
    val dayText: MaterialTextView = view.findViewById<MaterialTextView>(R.id.calendarDayText)!!
    /**
     * The binder must set this before any tap, since the click handler reads it and an unset
     * lateinit throws.
     */
    lateinit var day: CalendarDay // Will be set when this container is bound.

    init {
        view.setOnClickListener {
            // Taps on leading or trailing days from neighbouring months are ignored.
            if (day.owner == DayPosition.THIS_MONTH) {
                onClickListener.onDateClick(day.date)
            }
        }
    }

    interface OnDateClickListener {
        fun onDateClick(day: LocalDate)
    }
}
