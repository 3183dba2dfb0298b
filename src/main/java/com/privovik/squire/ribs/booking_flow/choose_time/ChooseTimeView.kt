/*
 * Defines the contract for a time-picking screen: the view emits user Event values as an RxJava
 * observable source and renders each ViewModel it accepts as a consumer. Each ViewModel is one
 * immutable snapshot of the calendar, per-day load, time items and loading flags.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import io.reactivex.ObservableSource as InputPasswordListener
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import io.reactivex.functions.Consumer as ViewRenderer

interface ChooseTimeView: BaseView, InputPasswordListener<ChooseTimeView.Event>, ViewRenderer<ChooseTimeView.ViewModel> {
    /**
     * The Void? type argument means the factory takes no dependency beyond null.
     */
    interface Factory: ViewFactory<Void?, ChooseTimeView>

    /**
     * Being sealed, a when over Event can be exhaustive without an else branch.
     */
    sealed class Event {
        object GoToday: Event()
        object ExpandCalendar: Event()
        object NextAvailableTime: Event()
        data class SelectMonth(val yearMonth: YearMonth): Event()
        data class SelectDate(val date: LocalDate): Event()
        data class OnTimeClick(val uid: UUID): Event()
        object Close: Event()
        object PutOnWaitingList: Event()

        object ConfirmSelection: Event()
    }

    data class ViewModel(
        val today: LocalDate,
        val visibleMonth: YearMonth,
        val availableTimes: List<Item>,
        // key = date
        val loadByDay: Map<LocalDate, Double>,
        val readyToProceed: Boolean,
        val selectedDate: LocalDate,

        val isLoadingDays: Boolean,
        val isLoadingMonths: Boolean,
        val showNextTimeStatus: ShowNextTimeStatus,
        val showAddToWaitingList: Boolean
    ) {
        /**
         * As an enum, exactly one of these states holds per snapshot.
         */
        enum class ShowNextTimeStatus {
            HIDDEN,
            SHOW_BUTTON,
            SHOW_NO_TIME_FURTHER,
            SHOW_NO_TIME_AT_ALL,
        }
    }
}
