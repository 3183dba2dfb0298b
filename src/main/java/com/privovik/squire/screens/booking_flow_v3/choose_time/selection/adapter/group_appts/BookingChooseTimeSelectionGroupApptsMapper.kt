/*
 * Turns the booking state for the chosen calendar day into a flat list of rows, with one block per
 * appointment in state.appts. A single date header always comes first, and what follows depends on
 * the type of the matching entry in state.days. On a workday each appointment gets, in order, an
 * info row and, when the day has free times, a grid of colour-coded timeslots. Days off and days
 * outside the booking range get only the header, and a day that cannot be found gets loading
 * placeholders. The object holds no state, so each call rebuilds the whole list.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.group_appts

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color.ThemeColor
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.resources.Text.TemporalText
import com.privovik.resources.plainText
import com.privovik.squire.data.features.times.DayType
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeTimeslotsGridLoadingItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeTimeslotsGridWorkingItem
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.BookingChooseTimeTimeslotsGridWorkingItem.Timeslot
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.afternoon
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.available
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.availableCount
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.evening
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter.morning
import com.privovik.squire.utils.getTotalDurationText as durationText
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.TopGap
import java.time.LocalTime

object BookingChooseTimeSelectionGroupApptsMapper {

  /**
   * Returns a new mutable list on each call; dayInfo supplies only the date, and every other input
   * comes from state.
   */
  fun buildGroupItems(
    dayInfo: BookingChooseTimeSelection.State.CalendarInfo,
    state: BookingChooseTimeSelection.State
  ): ArrayList<SquireListItem> {
    val selectedDate = dayInfo.date
    // Null when days are not loaded or none has the selected date, which leads to the loading
    // branch below.
    val selectedDay = state.days?.find { it.date == selectedDate }

    val items = arrayListOf<SquireListItem>()
    items.add(BookingChooseTimeGroupApptsDateHeaderItem(
      if (state.days == null || selectedDate == null) {
        null
      } else {
        TemporalText(selectedDate, R.string.choose_time_times_header_date_format)
      }))

    when (selectedDay?.type) {
      DayType.Workday -> {
        selectedDay.run {
          // Here this is the selected day, so its counts and periods are shared by every
          // appointment; inside the lambdas below, dayInfo is one slot's TimeInfo, shadowing the
          // parameter.
          state.appts.forEachIndexed { apptIndex, apptInfo ->
            val isAvailableTime = this.availableCount > 0
            // Scans only rows added for earlier appointments, so the result depends on the order
            // of state.appts.
            val anyNoneAvailableTime = items
              .filterIsInstance<BookingChooseTimeGroupApptsApptInfoItem>()
              .any { item ->
                val itemIndex = item.apptIndex
                // Looks up the earlier row's appointment by its index to compare barber ids.
                state.appts[itemIndex].selectedBarber.id == apptInfo.selectedBarber.id
                && item.showErrorNoAvailableTime
              }

            // With free times every appointment gets a row; without them only the first
            // appointment per barber id gets one, flagged with the error. For example, barbers A,
            // A, B with no free times give error rows for indexes 0 and 2 and none for 1.
            if (isAvailableTime || !anyNoneAvailableTime) {
              // Throws IllegalArgumentException unless a barber is chosen, and smart-casts
              // selectedBarber so the barber fields below can be read.
              require(apptInfo.selectedBarber is SelectedBarberInfo.WithBarber)
              items.add(
                BookingChooseTimeGroupApptsApptInfoItem(
                  apptIndex = apptIndex,
                  barberName = apptInfo.selectedBarber.barber.name.fullName.plainText(),
                  barberAvatarUrl = apptInfo.selectedBarber.barber.photo?.url,
                  services = apptInfo.services.firstOrNull()?.name?.plainText(),
                  barberInitials = apptInfo.selectedBarber.barber.name.initials,
                  duration = apptInfo.services.durationText(),
                  showErrorNoAvailableTime = !isAvailableTime
                )
              )
            }

            // Each appointment gets its own grid built from the same day's slots; with no free
            // times no grid is added and only the error rows remain.
            if (this.availableCount > 0) {
              // Builds the grid cell for a single time
              val transformer = { dayInfo: TimeInfo, icon: Image.ResImage, selectedTimeDT: LocalTime? ->
                BookingChooseTimeTimeslotsGridWorkingItem.Timeslot(
                  time = dayInfo.time,
                  icon = Image.TintedImage(when {
                    // Colour, border and background follow one precedence: the selected time
                    // first, then available, then unavailable. A selected slot gets on-primary
                    // icon and text over a primary background with a disabled border. An available
                    // slot gets secondary colours, a gray border and no background. An unavailable
                    // slot gets the disabled-label colour over a gray background.
                    selectedTimeDT == dayInfo.time -> ThemeColor(R.attr.squireColorOnPrimary)
                    dayInfo.available -> ThemeColor(R.attr.squireColorSecondary)
                    else -> ThemeColor(R.attr.squireColorDisabledLabel)
                  }, icon),
                  text = Text.ColoredText(
                    color = when {
                      selectedTimeDT == dayInfo.time -> ThemeColor(R.attr.squireColorOnPrimary)
                      dayInfo.available -> ThemeColor(R.attr.squireColorSecondary)
                      else -> ThemeColor(R.attr.squireColorDisabledLabel)
                    },
                    text = Text.AppearanceText(
                      appearance = when {
                        // Text weight reflects availability only; being selected does not change
                        // it.
                        dayInfo.available -> R.style.TextAppearance_Squire_SubHeadline1Medium
                        else -> R.style.TextAppearance_Squire_SubHeadline1
                      },
                      text = Text.TimeText(dayInfo.time.hour, dayInfo.time.minute, 8)
                    )
                  ),
                  border = if (selectedTimeDT == dayInfo.time) {
                    Timeslot.Border.Disabled
                  } else if (dayInfo.available) {
                    Timeslot.Border.EnabledNoAnimation(
                      ThemeColor(R.attr.squireColorSystemGray4)
                    )
                  } else {
                    Timeslot.Border.Disabled
                  },
                  selectedBackground = Image.ResImage(R.drawable.ripple_radius_12dp),
                  background = if (selectedTimeDT == dayInfo.time) {
                    Image.TintedImage(
                      ThemeColor(R.attr.squireColorPrimary),
                      image = Image.ResImage(R.drawable.background_rounded_12)
                    )
                  } else if (dayInfo.available) {
                    null
                  } else {
                    Image.TintedImage(
                      ThemeColor(R.attr.squireColorSystemGray5),
                      image = Image.ResImage(R.drawable.background_rounded_12)
                    )
                  },
                  available = dayInfo.available
                )
              }

              // Only an available-slot selection marks a cell; unavailable-day and waiting-list
              // selections leave every cell unselected, and cells are matched by time of day
              // alone.
              val selectedTimeDT: LocalTime? = when (val st = if (this.date == selectedDate) state.selectedSlot else null) {
                is BookingChooseTimeSelection.State.SelectedSlot.AvailableSlot -> {
                  st.dateTime.toLocalTime()
                }
                is BookingChooseTimeSelection.State.SelectedSlot.UnavailableDaySlot,
                is BookingChooseTimeSelection.State.SelectedSlot.WaitingListSlot,
                null -> null
              }

              // Gather morning/afternoon/evening items
              val morningItems = this.morning.map { dayInfo ->
                transformer.invoke(
                  dayInfo,
                  if (dayInfo.time == selectedTimeDT) {
                    // Each period uses its own icon pair and switches to the selected variant for
                    // the matching time; the three mappings otherwise share the transformer.
                    Image.ResImage(R.drawable.ic_time_morning_selected)
                  } else {
                    Image.ResImage(R.drawable.ic_time_morning)
                  },
                  selectedTimeDT
                )
              }
              val afternoonItems = this.afternoon.map { dayInfo ->
                transformer.invoke(
                  dayInfo,
                  if (dayInfo.time == selectedTimeDT) {
                    Image.ResImage(R.drawable.ic_time_afternoon_selected)
                  } else {
                    Image.ResImage(R.drawable.ic_time_afternoon)
                  },
                  selectedTimeDT
                )
              }
              val eveningItems = this.evening.map { dayInfo ->
                transformer.invoke(
                  dayInfo,
                  if (dayInfo.time == selectedTimeDT) {
                    Image.ResImage(R.drawable.ic_time_evening_selected)
                  } else {
                    Image.ResImage(R.drawable.ic_time_evening)
                  },
                  selectedTimeDT
                )
              }

              // Split items to chunks
              val timeslots = (morningItems + afternoonItems + eveningItems).chunked(9)

              // The grid item carries the day's date but no appointment index.
              items.add(
                BookingChooseTimeTimeslotsGridWorkingItem(
                  gridSpanCount = 3,
                  date = this.date,
                  timeslots = timeslots,
                  decorations = listOf(
                    TopGap.grid,
                    BottomGap.grid
                  )
                )
              )
            }

          }
        }
      }
      // No info rows or grids are added, even though state.appts may be non-empty.
      DayType.DayOff, DayType.OutsideBookRange -> {
        // Only the date header is shown for these days
      }
      // When the selected day cannot be found, each appointment gets a loading info row and a
      // loading grid, keeping the same per-appointment layout as a workday.
      null -> {
        state.appts.forEachIndexed { index, _ ->
          items.add(
            BookingChooseTimeGroupApptsApptInfoLoadingItem(apptIndex = index)
          )

          items.add(
            BookingChooseTimeTimeslotsGridLoadingItem(
              apptIndex = index,
              gridSpanCount = 3,
              timeslotsCountPerApp = 3,
              decorations = listOf(
                TopGap.grid,
                BottomGap.grid
              )
            )
          )
        }
      }
    }

    // The header comes first, followed by each appointment's rows in the order the loop added
    // them.
    return items
  }
}
