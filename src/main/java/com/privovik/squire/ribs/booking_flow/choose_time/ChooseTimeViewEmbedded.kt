/*
 * Renders a booking screen where the user picks a date on a month calendar and then a time slot
 * from a grid, and turns user actions into events on one relay. The constructor wires every
 * listener and sets up the calendar once. Each incoming view model is rendered by accept, which
 * compares it with the previously rendered model to decide what to refresh. The day cells read
 * that stored model through a provider rather than receiving it directly. A subscriber receives a
 * select-today event first, followed by whatever the relay emits.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.core.Node as RibNode
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.getString
import com.privovik.squire.databinding.RibChooseTimeEmbeddedBinding
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.CustomerDayBinder
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.CustomerMonthHeaderBinder
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.DayViewContainer
import com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar.ViewModelProvider
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.ChooseTimeAdapter
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.ChooseTimeItemDecorator
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.utils.Size
import com.privovik.common.utils.formatString
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.UUID

class ChooseTimeViewEmbedded(
  private val binding: RibChooseTimeEmbeddedBinding,
) : ChooseTimeView, ViewRenderer<ChooseTimeView.ViewModel>, InputPasswordListener<ChooseTimeView.Event> {

  override val androidView: ViewGroup = binding.root

  override fun getParentViewForChild(child: RibNode): ViewGroup = binding.root

  /**
   * Holds the model from the previous render; it is null until the first accept call.
   */
  private var lastModel: ChooseTimeView.ViewModel? = null

  /**
   * Every click, scroll and date pick is pushed here; the relay does not buffer, so events sent
   * before anyone subscribes are dropped.
   */
  val eventSink = ContainerFeature.create<ChooseTimeView.Event>()

  private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
  /**
   * Month and day print without zero padding, so a single-digit day stays one character wide.
   */
  private val dateFormatter = DateTimeFormatter.ofPattern("M/d")

  private val adapter: ChooseTimeAdapter

  init {
    val timesList = binding.timesList
    timesList.addItemDecoration(ChooseTimeItemDecorator())
    adapter =
        ChooseTimeAdapter(object : ChooseTimeAdapter.OnTimeClickListener {
          override fun onTimeClick(time: UUID) {
            eventSink.accept(ChooseTimeView.Event.OnTimeClick(time))
          }
        })
    timesList.adapter = adapter
    timesList.itemAnimator = DefaultItemAnimator()
    // Three spans per row: an ordinary time item takes one span, so three time slots sit side by
    // side.
    timesList.layoutManager = GridLayoutManager(binding.context, 3, GridLayoutManager.VERTICAL, false).also {
      it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // view types 0 and 1 take the whole row
          return when (adapter.getItemViewType(position)) {
            0, 1 -> 3
            else -> 1
          }
        }
      }
    }
    binding.buttonOpenCalendar.setOnClickListener {
      eventSink.accept(ChooseTimeView.Event.ExpandCalendar)
    }
    binding.timeScroll.viewTreeObserver.addOnScrollChangedListener {
      // The title's selected state is true whenever the list is scrolled away from its top,
      // because canScrollVertically(-1) reports room to scroll upward.
      binding.title.isSelected = binding.timeScroll.canScrollVertically(-1)
    }
    binding.buttonClose.setOnClickListener {
      eventSink.accept(ChooseTimeView.Event.Close)
    }
    binding.nextTime.setOnClickListener {
      eventSink.accept(ChooseTimeView.Event.NextAvailableTime)
    }
    // Calendar
    binding.calendar.run {
      val currentMonth = YearMonth.now()
      // Allows scrolling from the current month through twelve months ahead, thirteen months in
      // all.
      val endMonth = currentMonth.plusMonths(12)
      // The week starts on the default locale's first weekday, for example Sunday in a US locale
      // and Monday in many European ones.
      val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

      setup(currentMonth, endMonth, firstDayOfWeek)
      scrollToMonth(currentMonth)

      // The header gets a value here because accept only rewrites it once a model arrives.
      binding.monthHeader.text = monthFormatter.format(currentMonth)

      val displayMetrics = Resources.getSystem().displayMetrics
      // Each day cell is a seventh of the full screen width, not of the calendar view's width: a
      // 1080-pixel-wide display gives 154-pixel cells.
      val size = displayMetrics.widthPixels / 7
      val height = binding.context.resources.getDimensionPixelSize(R.dimen.calendar_day_height)
      daySize = Size(size, height)

      // Months can include days from the neighbouring months, so the first day owned by this month
      // picks the year-month, with the month's own yearMonth as fallback.
      monthScrollListener = { calendarMonth ->
        val visibleDate = calendarMonth.weekDays.flatten().find { it.owner == DayOwner.THIS_MONTH }?.date?.let { YearMonth.from(it) }
        eventSink.accept(
            ChooseTimeView.Event.SelectMonth(visibleDate ?: calendarMonth.yearMonth)
        )
      }
      dayBinder = CustomerDayBinder(object : ViewModelProvider {
        override fun getViewModel(): ChooseTimeView.ViewModel? {
          return lastModel
        }
      }, object : DayViewContainer.OnDateClickListener {
        override fun onDateClick(date: LocalDate) {
          eventSink.accept(ChooseTimeView.Event.SelectDate(date))
        }
      })
      monthHeaderBinder = CustomerMonthHeaderBinder()
    }
  }

  override fun accept(vm: ChooseTimeView.ViewModel) {
    binding.progressIndicator.setLoading(vm.isLoadingDays || vm.isLoadingMonths)
    val lastSelected = lastModel?.selectedDate
    val selected = vm.selectedDate
    // On the first render lastModel is null, so this is true and the calendar scrolls to the
    // selected date.
    val dateChanged = lastSelected != selected
    val calendar = binding.calendar

    // update calendar
    if (dateChanged) {
      // Both the old and the new date are refreshed so the old cell loses its selection and the
      // new one gains it.
      lastModel?.selectedDate?.let { calendar.notifyDateChanged(it) }
      calendar.notifyDateChanged(selected)
      calendar.scrollToDate(selected)
    }

    val lastMonth = lastModel?.visibleMonth
    val monthToShow = vm.visibleMonth
    // The header changes only when the month differs from the last render, or when no month has
    // been rendered yet.
    if (lastMonth != null && lastMonth != monthToShow) {
      binding.monthHeader.text = monthFormatter.format(monthToShow)
    } else if (lastModel?.visibleMonth == null) {
      binding.monthHeader.text = monthFormatter.format(monthToShow)
    }

    // The whole list is replaced and fully redrawn on every render, even when the times did not
    // change.
    adapter.run { items = vm.availableTimes; notifyDataSetChanged() }

    calendar.post(this::updateViews)

    when (vm.showNextTimeStatus) {
      ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_BUTTON -> {
        // The hint names the selected date in M/d form and offers the jump to the next available
        // time.
        binding.noTimeHint.text = binding.formatString(R.string.no_available_times_on, selected.format(dateFormatter))
        binding.noTimeHint.visibility = View.VISIBLE
        binding.nextTime.visibility = View.VISIBLE
      }
      ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_FURTHER,
      ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_AT_ALL -> {
        // Both statuses hide the next-time button, and they differ only in the message shown.
        binding.noTimeHint.text = binding.getString(when (vm.showNextTimeStatus) {
          ChooseTimeView.ViewModel.ShowNextTimeStatus.SHOW_NO_TIME_FURTHER -> R.string.no_available_times_further
          else -> R.string.no_available_times_error
        })
        binding.noTimeHint.visibility = View.VISIBLE
        binding.nextTime.visibility = View.GONE
      }
      else -> {
        binding.noTimeHint.visibility = View.GONE
        binding.nextTime.visibility = View.GONE
      }
    }

    // Stored last so the comparisons above see the previous model; any day cell bound before this
    // line still reads that previous model through the provider.
    lastModel = vm
  }

  override fun subscribe(wish: PasswordWish<in ChooseTimeView.Event>) {
    // Asks for today's times as soon as a subscriber attaches, before any render has happened.
    eventSink.startWith(ChooseTimeView.Event.SelectDate(LocalDate.now())).subscribe(wish)
  }

  private fun updateViews() {
  }

  /**
   * Inflates without attaching to the parent, so the caller decides when the root view is added.
   */
  class Factory : ChooseTimeView.Factory {
    override fun invoke(args: Void?) = { parent: ViewGroup ->
      ChooseTimeViewEmbedded(
          RibChooseTimeEmbeddedBinding.inflate(LayoutInflater.from(parent.context),
              parent, false)
      )
    }
  }
}
