/*
 * Maps each view event to a feature wish, copying the uid, date or year-month where the event
 * carries one; ExpandCalendar and Close map to null.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.mapper

import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeView
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature

/**
 * Transforms [ChooseTimeView] events into a [ChooseTimeFeature.Wish], or null where no wish applies.
 */
object ViewEventToWish : Function1<ChooseTimeView.Event, ChooseTimeFeature.Wish?> {
    override fun invoke(event: ChooseTimeView.Event): ChooseTimeFeature.Wish? {
        // The when has no else, so a new event subtype must be mapped before this compiles; a null
        // result means that event produces no wish.
        return when (event) {
            is ChooseTimeView.Event.OnTimeClick -> ChooseTimeFeature.Wish.SelectTime(event.uid)
            is ChooseTimeView.Event.ExpandCalendar, is ChooseTimeView.Event.Close -> null
            is ChooseTimeView.Event.ConfirmSelection -> ChooseTimeFeature.Wish.ConfirmSelection
            is ChooseTimeView.Event.SelectDate -> ChooseTimeFeature.Wish.SelectDate(event.date)
            is ChooseTimeView.Event.GoToday -> ChooseTimeFeature.Wish.GoToday
            is ChooseTimeView.Event.SelectMonth -> ChooseTimeFeature.Wish.SelectMonth(event.yearMonth)
            is ChooseTimeView.Event.NextAvailableTime -> ChooseTimeFeature.Wish.NextAvailableTime
            is ChooseTimeView.Event.PutOnWaitingList -> ChooseTimeFeature.Wish.PutOnWaitingList
        }
    }
}
