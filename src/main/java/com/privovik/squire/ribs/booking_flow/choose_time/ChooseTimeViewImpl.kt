/*
 * Drives the choose-time screen: a calendar from the current month to 12 months ahead, a
 * three-column grid of time slots, and confirm, next-time and waiting-list controls. Every click,
 * date pick and month scroll becomes an event on one PublishRelay, and subscribe forwards
 * observers to it. accept takes each new view model and updates loading states, confirm
 * visibility, the changed calendar dates, the month header, the slot list and the hint block. It
 * then stores that model so the next call can compare against it, and the calendar's day binder
 * reads the same stored model through a provider.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.core.Node
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.getString
import com.privovik.common.utils.formatString
import com.privovik.resources.Color
import com.privovik.squire.databinding.RibChooseTimeBinding
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.CustomerDayBinder
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.CustomerMonthHeaderBinder
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.DayViewContainer
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.ViewModelProvider
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.ChooseTimeAdapter
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.ChooseTimeItemDecorator
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.utils.isOverlapping
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.buttons.SquareButton
import com.jakewharton.rxrelay2.PublishRelay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.utils.Size
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.UUID

class ChooseTimeViewImpl(
    private val binding: RibChooseTimeBinding
) : ChooseTimeView, ObservableSource<ChooseTimeView.Event>, Consumer<ChooseTimeView.ViewModel> {

    /**
     * Events emitted before any observer subscribes are dropped, because a PublishRelay keeps no
     * history.
     */
    val presenter = PublishRelay.create<ChooseTimeView.Event>()
    private val rootView: ViewGroup = binding.root as ViewGroup

    /**
     * Uses the default locale, so it produces the full month name followed by the four-digit year.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Gives month and day without padding, for example 3/7 for March 7.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("M/d")

    /**
     * Holds the last accepted model and stays null until the first accept; it is used for diffing
     * and by the day binder.
     */
    private var viewModel: ChooseTimeView.ViewModel? = null
    /**
     * Start point for the 300 ms minimum before the confirm button may appear.
     */
    private val createdAtMillis = System.currentTimeMillis()

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the show that postDelayed queued.
     */
    private val showConfirm = Runnable { SquareButton.show(binding.confirmButton) }

    /**
     * Assigned in init, which must run before accept can use it.
     */
    private val timesAdapter: ChooseTimeAdapter

    override fun accept(vm: ChooseTimeView.ViewModel) {
        with(binding) {
            processingIndicator.setLoading(vm.isLoadingMonths)

            // While days load, the next-time button shows processing and the hint text is dimmed
            // to the tertiary label color.
            val nextTimeButtonState =
                if (vm.isLoadingDays) OutlineButton.State.Processing else OutlineButton.State.Idle
            nextTime.state = nextTimeButtonState
            val color = if (vm.isLoadingDays) {
                Color.ThemeColor(R.attr.squireColorTertiaryLabel).toColorInt(binding.context)
            } else {
                Color.ThemeColor(R.attr.squireColorSecondaryLabel).toColorInt(binding.context)
            }
            noTimeHint.setTextColor(color)

            // Showing is delayed by the time left of 300 ms; e.g. ready after 120 ms gives a 180
            // ms postDelayed. Hiding is immediate and drops any pending delayed show.
            if (vm.readyToProceed) {
                val dt = System.currentTimeMillis() - createdAtMillis
                val minTime = 300L
                // At exactly 300 ms elapsed this takes the else branch with a zero delay.
                if (dt > minTime) {
                    SquareButton.show(confirmButton)
                } else {
                    val delay = minTime - dt
                    confirmButton.postDelayed(showConfirm, delay)
                }
            } else {
                confirmButton.removeCallbacks(showConfirm)
                confirmButton.hide(null)
            }

            // Both the old and the new date are redrawn so the previous cell loses its selected
            // look; on the first accept only the new date is notified.
            val oldDate = viewModel?.selectedDate
            if (oldDate != vm.selectedDate) {
                viewModel?.selectedDate?.let {
                    calendar.notifyDateChanged(it)
                }
                calendar.notifyDateChanged(vm.selectedDate)
            }

            // On the first accept only the header is set, with no scroll; later a changed month
            // scrolls smoothly and updates the header, and an unchanged month does nothing.
            val oldMonth = viewModel?.visibleMonth
            if (oldMonth != null && oldMonth != vm.visibleMonth) {
                calendar.smoothScrollToMonth(vm.visibleMonth)
                monthHeader.text = monthFormatter.format(vm.visibleMonth)
            } else if (viewModel?.visibleMonth == null) {
                monthHeader.text = monthFormatter.format(vm.visibleMonth)
            }

            // Every accept replaces the whole slot list, rebinds it in full and redraws the
            // calendar, whether or not anything changed.
            timesAdapter.items = vm.availableTimes
            timesAdapter.notifyDataSetChanged()
            calendar.notifyCalendarChanged()

            // SHOW_BUTTON shows the hint naming the date plus the next-time button; both "no time"
            // states show only a message; any other status hides all three.
            when (vm.showNextTimeStatus) {
                ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_BUTTON -> {
                    val dateString = vm.selectedDate.format(dateFormatter)
                    noTimeHint.text = formatString(R.string.no_available_times_on, dateString)
                    noTimeHint.isVisible = true
                    nextTime.isVisible = true
                    // The waiting-list block appears only in this branch, and only when the model
                    // asks for it.
                    waitingListBlock.isVisible = vm.showAddToWaitingList
                }
                ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_FURTHER,
                ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_AT_ALL -> {
                    val stringRes =
                        if (vm.showNextTimeStatus == ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_FURTHER) {
                            R.string.no_available_times_further
                        } else {
                            R.string.no_available_times_error
                        }
                    noTimeHint.text = getString(stringRes)
                    noTimeHint.isVisible = true
                    nextTime.isVisible = false
                    waitingListBlock.isVisible = false
                }
                else -> {
                    noTimeHint.isVisible = false
                    nextTime.isVisible = false
                    waitingListBlock.isVisible = false
                }
            }

            // Stored after all comparisons above, so they see the previous model rather than this
            // one.
            viewModel = vm

            // post contentView scrollTo for preselected start time slot
            rootView.postDelayed({
                // Finds the first checked time slot; -1 means nothing is preselected and no scroll
                // happens.
                val firstPos = vm.availableTimes.indexOfFirst { it is Item.Time && it.isChecked }
                if (firstPos != -1) {
                    val scrollView = timeScroll
                    val contentView = timesList
                    val ignoredView = confirmButton

                    // for each visible itemView, check its need to be shown
                    // or to scroll to its place
                    val visibleItemPositions = listOf(firstPos).reversed()
                    for (position in visibleItemPositions) {
                        // Skips the slot when its holder is not currently laid out.
                        val view = contentView.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                        // If the confirm button covers the slot, scrolls down by the button's
                        // height so the slot moves clear of it.
                        if (ignoredView.isOverlapping(view, 0)) {
                            scrollView.smoothScrollTo(0, scrollView.scrollY + ignoredView.height)
                        }
                    }
                }
            }, 100)
        }
    }

    init {
        val divider = ChooseTimeItemDecorator()
        binding.timesList.addItemDecoration(divider)

        // Each slot tap forwards that slot's uid to the presenter.
        timesAdapter = ChooseTimeAdapter(object : ChooseTimeAdapter.OnTimeClickListener {
            override fun onTimeClick(uid: UUID) {
                presenter.accept(ChooseTimeView.Event.OnTimeClick(uid))
            }
        })

        binding.timesList.setAdapter(timesAdapter)
        binding.timesList.setItemAnimator(DefaultItemAnimator())

        val layoutManager =
            GridLayoutManager(binding.context, 3, RecyclerView.VERTICAL, false)
        // View types 0 and 1 span all three columns as full-width rows; every other type takes one
        // column, giving three slots per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (timesAdapter.getItemViewType(position)) {
                    0, 1 -> 3
                    else -> 1
                }
            }
        }
        binding.timesList.setLayoutManager(layoutManager)

        binding.confirmButton.apply {
            // Starts invisible and shifted down; SquareButton.show reveals it once the model is
            // ready.
            visibility = View.INVISIBLE
            translationY = translationDistance.dpToPx(resources)
            setOnClickListener {
                // The confirm event is emitted only from the hide callback, after the button has
                // hidden.
                binding.confirmButton.hide {
                    presenter.accept(ChooseTimeView.Event.ConfirmSelection)
                }
            }
        }

        binding.goToday.apply {
            val onClick = View.OnClickListener {
                presenter.accept(ChooseTimeView.Event.SelectDate(LocalDate.now()))
            }
            setOnClickListener(onClick)
        }

        binding.timeScroll.apply {
            // Once the scroll passes the grid_3 dimension, the title is raised to app-bar
            // elevation; otherwise it stays flat.
            val indentTop = resources.getDimension(R.dimen.grid_3)
            val spacedElevation = resources.getDimension(R.dimen.app_bar_elevation)
            val flatElevation = resources.getDimension(R.dimen.zero_elevation)
            viewTreeObserver.addOnScrollChangedListener {
                val scrollY = binding.timeScroll.scrollY
                val elevation = if (scrollY > indentTop) {
                    spacedElevation
                } else {
                    flatElevation
                }
                binding.title.translationZ = elevation
            }
        }

        with(binding.toolbar) {
            setNavigationOnClickListener {
                presenter.accept(ChooseTimeView.Event.Close)
            }
        }

        with(binding.nextTime) {
            setOnClickListener {
                presenter.accept(ChooseTimeView.Event.NextAvailableTime)
            }
        }

        with(binding.putOnWaitingList) {
            setOnClickListener {
                presenter.accept(ChooseTimeView.Event.PutOnWaitingList)
            }
        }

        // The range covers the current month plus 12 more, 13 months in all.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth
        val lastMonth = currentMonth.plusMonths(12)
        // The first weekday follows the default locale, for example Sunday in the US and Monday in
        // much of Europe.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        binding.calendar.setup(firstMonth, lastMonth, firstDayOfWeek)
        binding.monthHeader.text = monthFormatter.format(currentMonth)

        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        // Integer division by seven weekdays, for example 1080 px gives 154 px cells with 2 px
        // left over.
        val cellWidth = displayWidth / 7
        val cellHeight = binding.context.resources.getDimensionPixelSize(R.dimen.calendar_day_height)
        binding.calendar.daySize = Size(cellWidth, cellHeight)

        // Each month the user scrolls to is reported as SelectMonth with that month's YearMonth.
        val monthScrollListener = { calendarMonth: CalendarMonth ->
            presenter.accept(ChooseTimeView.Event.SelectMonth(calendarMonth.yearMonth))
        }

        binding.calendar.monthScrollListener = monthScrollListener

        // Returns the model stored by accept, null before the first one.
        val dayViewModelProvider = object : ViewModelProvider {
            override fun getViewModel(): ChooseTimeView.ViewModel? =
                this@ChooseTimeViewImpl.viewModel
        }

        val dateClickListener = object : DayViewContainer.OnDateClickListener {
            override fun onDateClick(date: LocalDate) {
                presenter.accept(ChooseTimeView.Event.SelectDate(date))
            }
        }

        val dayBinder = CustomerDayBinder(dayViewModelProvider, dateClickListener)
        binding.calendar.dayBinder = dayBinder

        binding.calendar.monthHeaderBinder = CustomerMonthHeaderBinder()

        // Today is selected at start so the first load has a date; the presenter receives this
        // once the root view runs its posted work, after observers are attached through h.
        rootView.post { presenter.accept(ChooseTimeView.Event.SelectDate(LocalDate.now())) }
    }

    /**
     * Every child node is attached to this screen's root view.
     */
    override fun getParentViewForChild(subtreeOf: Node): ViewGroup = rootView

    override val androidView: ViewGroup get() = rootView

    override fun subscribe(p0: Observer<in ChooseTimeView.Event>) {
        presenter.subscribe(p0)
    }

    class Factory : ChooseTimeView.Factory {
        /**
         * Inflates without attaching to the parent; the returned view is attached by its caller.
         */
        override fun invoke(deps: Void?): (ViewGroup) -> ChooseTimeView = { parent ->
            val view = RibChooseTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChooseTimeViewImpl(view)
        }
    }
}
