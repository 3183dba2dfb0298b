/*
 * Shows the booking date-and-time picker as one RecyclerView: a calendar row first, then the
 * appointment items below it. Widget callbacks become messages sent with dispatch. On each render,
 * the State goes into createState, which picks the single-appointment or group-appointments
 * builder, and the result is submitted to the list. While day data or the selected date is
 * missing, a calendar loading row is shown and the list scrolls back to the top after submission.
 * Arguments must be set through newInstance before the view is created, because onViewCreated
 * reads the shop zone from them.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.applyDefaultBottomInsets
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.ViewBindingProperty
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.databinding.FragmentBookingChooseTimeBinding
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeCalendarItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeCalendarLoadingItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.bookingChooseTimeCalendarItemDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.bookingChooseTimeCalendarLoadingDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.bookingChooseTimeTimeslotsGridLoadingDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.bookingChooseTimeTimeslotsGridWorkingDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.bookingTimesItemsAdditionalItemsDelegate as bookingTimesAdditionalItemsDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts.BookingChooseTimeSelectionGroupApptsMapper
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts.bookingChooseTimeGroupApptsDateHeaderDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts.bookingChooseTimeGroupApptsApptInfoDelegate as createDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts.bookingChooseTimeGroupApptsApptInfoLoadingDelegate as createLoadingDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.single_appt.BookingChooseTimeSelectionSingleApptMapper
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.single_appt.bookingChooseTimeSingleApptDateHeaderDelegate as createDateHeaderDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget
import java.time.YearMonth
import toothpick.config.Module

class BookingChooseTimeSelectionFragment : EffektFragment<BookingChooseTimeSelection.State, BookingChooseTimeSelection.Msg, BookingChooseTimeSelection.Deps>(
    R.layout.fragment_booking_choose_time
) {

	/**
	 * Holds the screen arguments behind the property below; newInstance writes them and
	 * onViewCreated reads the shop from them.
	 */
	private val argsDelegate: FragmentArgumentDelegate<BookingChooseTimeSelectionArgs> = FragmentArgumentDelegate()
	internal var chooseTimeSelectionArgs: BookingChooseTimeSelectionArgs by argsDelegate

	/**
	 * Built on first access with no thread synchronization, from the fragment's scope and the
	 * fragment itself, so it must only be touched from the main thread.
	 */
	private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
		ViewModelProvider(this, ViewModelFactory(scope, this)).get(BookingChooseTimeSelectionViewModel::class.java)
	}
	override val viewModel: BookingChooseTimeSelectionViewModel get() = viewModelLazy.value

	/**
	 * Kept in a field so backPressAction hands out the same lambda on every call; a back press
	 * becomes an OnBackClicked message instead of default navigation.
	 */
	private val _backButtonCallback: () -> Unit = {
		dispatch(BookingChooseTimeSelection.Msg.OnBackClicked)
	}
	override fun backPressAction(): (() -> Unit)? =
		_backButtonCallback

	/**
	 * The binding is bound to the inflated fragment_booking_choose_time view, so it is only usable
	 * between view creation and view destruction.
	 */
	private val bindingDelegate: ViewBindingProperty<FragmentBookingChooseTimeBinding> = viewBindingFragment(FragmentBookingChooseTimeBinding::bind)
	private val binding by bindingDelegate

	override fun applyInsetsToViews() {
		// Insets go on the scrolling list rather than the root, so only the list content is
		// adjusted at the bottom.
		binding.timesContent.applyDefaultBottomInsets()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(binding.timesContent) {
			// Items are replaced wholesale on every render, so change animations are turned off.
			itemAnimator = null
			isNestedScrollingEnabled = true
			// Tells the RecyclerView that adapter content changes do not resize the view itself.
			setHasFixedSize(true)
		}

		// The shop's zone is handed to the calendar delegate, so the calendar is shown in the
		// shop's zone.
		val defaultZoneId = chooseTimeSelectionArgs.shop.zoneId

		// Each delegate renders one item class, and every object createState adds to the list
		// needs a matching delegate here.
		binding.timesContent.setDelegates(
			*arrayOf(
				bookingChooseTimeCalendarLoadingDelegate(),
				bookingChooseTimeCalendarItemDelegate(
					object : BookingChooseTimeCalendarWidget.OnCalendarListener {
						override fun onMonthChanged(yearMonth: YearMonth) {
							// Paging the calendar only reports the new visible month; which days
							// to show comes back through the next State.
							dispatch(BookingChooseTimeSelection.Msg.OnVisibleMonthUpdated(yearMonth))
						}

						override fun onReset() {
							dispatch(BookingChooseTimeSelection.Msg.OnTodayDateClicked)
						}
					},
					defaultZoneId,
					onArrowClick = { dispatch(BookingChooseTimeSelection.Msg.OnExpandToMonthView) }
				) { date -> dispatch(BookingChooseTimeSelection.Msg.OnDateClicked(date)) },

				createDateHeaderDelegate(),
				bookingChooseTimeGroupApptsDateHeaderDelegate(),
				createLoadingDelegate(),
				createDelegate(),
				bookingChooseTimeTimeslotsGridLoadingDelegate(),
				bookingChooseTimeTimeslotsGridWorkingDelegate { date, time -> dispatch(BookingChooseTimeSelection.Msg.OnTimeClicked(date, time.time)) },
				bookingTimesAdditionalItemsDelegate(
					{ date -> dispatch(BookingChooseTimeSelection.Msg.SelectNextAvailableTimeAfterDate(date.date)) },
					{ preferredDate -> dispatch(BookingChooseTimeSelection.Msg.AddToWaitingListForDate(preferredDate.date)) }
				)
			)
		)
	}

	/**
	 * Adds this screen's Toothpick module, bound to this fragment instance.
	 */
	override fun modules(): Array<Module> = emptyArray<Module>() + BookingChooseTimeSelectionModule(this)

	override fun render(state: BookingChooseTimeSelection.State) {
		// set when the calendar is still loading, so the list scrolls back to the top once submitted
		var scrollToTop = false
		// The callback fires only in the loading branch of either builder, so scrollToTop stays
		// false once the calendar has data.
		val timeItems = createState(state) { scrollToTop = true }
		// The flag is read in the completion callback, after the new items are applied, so the
		// scroll lands on the fresh list.
		binding.timesContent.setItems(timeItems) {
			if (scrollToTop) binding.timesContent.scrollToPosition(0)
		}
	}

	private fun createState(state: BookingChooseTimeSelection.State, onCalendarLoading: () -> Unit): MutableList<Any> {
		// Single- and group-appointment screens share the calendar row and differ only in the
		// mapper that builds the items below it.
		return if (state.isSingleAppt) {
			createSingleAppointmentState(state, onCalendarLoading)
		} else {
			createGroupAppointmentsState(state, onCalendarLoading)
		}
	}

	private fun createGroupAppointmentsState(state: BookingChooseTimeSelection.State, onCalendarLoading: () -> Unit): MutableList<Any> {
		return mutableListOf<Any>().apply {
			val calendarInfo = state.calendarInfo
			val calendarDays = state.dayInfos
			// Both values are required for the real calendar. For example, dayInfos present but
			// selectedDate null still shows the loading row.
			if (calendarDays == null || calendarInfo.selectedDate == null) {
				onCalendarLoading()
				add(BookingChooseTimeCalendarLoadingItem)
				// The group items are still built while the calendar loads, from the same
				// calendarInfo.
				addAll(BookingChooseTimeSelectionGroupApptsMapper.buildGroupItems(calendarInfo, state))
				return@apply
			}

			val selectedSlot = state.selectedSlot
			// An UnavailableDaySlot carries its own calendar info, which drives the calendar's
			// selected date and mode. The items below still come from state.calendarInfo.
			val shownCalendarInfo = if (selectedSlot is BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot) {
				selectedSlot.calendarInfo
			} else {
				calendarInfo
			}
			// Non-null is guaranteed by the check above only for state.calendarInfo. In the
			// UnavailableDaySlot case this throws if that slot's calendarInfo has no selected
			// date.
			val selectedDate = shownCalendarInfo.selectedDate!!

			add(
				BookingChooseTimeCalendarItem(
					days = createCalendarDays(calendarDays),
					selectedDate = selectedDate,
					calendarMode = createCalendarMode(shownCalendarInfo)
				)
			)

			addAll(BookingChooseTimeSelectionGroupApptsMapper.buildGroupItems(calendarInfo, state))
		}
	}

	private fun createSingleAppointmentState(state: BookingChooseTimeSelection.State, onCalendarLoading: () -> Unit): MutableList<Any> {
		return mutableListOf<Any>().apply {
			val calendarInfo = state.calendarInfo
			val calendarDays = state.dayInfos
			// Same loading rule as the group builder: missing days or a missing selected date
			// shows the loading row.
			if (calendarDays == null || calendarInfo.selectedDate == null) {
				onCalendarLoading()
				add(BookingChooseTimeCalendarLoadingItem)
				addAll(with(BookingChooseTimeSelectionSingleApptMapper) { calendarInfo.createSingleApptItems(state) })
				return@apply
			}

			val selectedSlot = state.selectedSlot
			// As in the group builder, an unavailable-day selection replaces only the calendar's
			// own info.
			val shownCalendarInfo = if (selectedSlot is BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot) {
				selectedSlot.calendarInfo
			} else {
				calendarInfo
			}
			val selectedDate = shownCalendarInfo.selectedDate!!

			add(
				BookingChooseTimeCalendarItem(
					days = createCalendarDays(calendarDays),
					selectedDate = selectedDate,
					calendarMode = createCalendarMode(shownCalendarInfo)
				)
			)

			// Items come from an extension function on CalendarInfo, reached by bringing the
			// mapper object into scope with with.
			addAll(with(BookingChooseTimeSelectionSingleApptMapper) { calendarInfo.createSingleApptItems(state) })
		}
	}

	private fun createCalendarDays(calendarDays: List<DayInfo>): MutableSet<BookingChooseTimeCalendarDay> {
		// Collected into a HashSet, so the input order is dropped and days that compare equal
		// after mapping are kept once.
		return calendarDays.mapTo(HashSet<BookingChooseTimeCalendarDay>()) { day -> day.toCalendarDay() }
	}

	private fun DayInfo.toCalendarDay(): BookingChooseTimeCalendarDay {
		// status order: workday, day off, outside bookable range
		return when (type.ordinal) {
			0 -> BookingChooseTimeCalendarDay.WorkdayDay(
				date,
				availabilityLevel
			)
			1 -> BookingChooseTimeCalendarDay.DayOffDay(
				date
			)
			2 -> BookingChooseTimeCalendarDay.OutsideBookRangeDay(
				date
			)
			else -> throw NoWhenBranchMatchedException()
		}
	}

	private fun createCalendarMode(
		calendarInfo: BookingChooseTimeSelection.State.CalendarInfo
	): BookingChooseTimeCalendarWidget.CalendarMode {
		val mode = calendarInfo.mode
		// An exhaustive when over the two modes: Month keeps the visible month and Week keeps the
		// first visible day.
		return when (mode) {
			is BookingChooseTimeSelection.State.CalendarInfo.Mode.Month -> BookingChooseTimeCalendarWidget.CalendarMode.Month(
				mode.visibleMonth
			)
			is BookingChooseTimeSelection.State.CalendarInfo.Mode.Week -> BookingChooseTimeCalendarWidget.CalendarMode.Week(
				mode.firstVisibleDay
			)
		}
	}

	companion object {
		/**
		 * Sets the arguments right after construction, so they are in place before the fragment is
		 * attached and its view is created.
		 */
		fun newInstance(args: BookingChooseTimeSelectionArgs) = BookingChooseTimeSelectionFragment().apply {
			chooseTimeSelectionArgs = args
		}
	}

}
