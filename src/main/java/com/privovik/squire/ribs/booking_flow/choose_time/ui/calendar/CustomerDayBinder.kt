/*
 * Binds each day cell of the booking calendar from a screen model that it fetches through
 * ViewModelProvider on every bind. create reads two theme colours into fields that all cells
 * share. bind then paints the cell: a booked day gets a tinted circle that darkens as the day's
 * load rises, the selected day gets a white or black ring over it, and today gets a dot under its
 * number. Each state is also written to view tags, and days outside the shown month are hidden.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner as DayPosition
import com.kizitonwose.calendarview.ui.DayBinder
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.squireui.utils.colorOf
import com.privovik.common.logging.Logger

class CustomerDayBinder(
    private val viewModelProvider: ViewModelProvider,
    private val onClickListener: DayViewContainer.OnDateClickListener
) : DayBinder<DayViewContainer> {

    /**
     * These are resolved from the theme in create, so create must run before bind, and every bind
     * uses whatever the latest create stored.
     */
    private var labelColor = 0
    private var systemColor = 0

    override fun create(view: View): DayViewContainer {
        labelColor = Color.ThemeColor(R.attr.squireColorPrimaryLabel).toColorInt(view.context)
        systemColor = Color.ThemeColor(R.attr.squireColorPrimarySystem).toColorInt(view.context)

        return DayViewContainer(view, onClickListener)
    }

    override fun bind(dayContainer: DayViewContainer, day: CalendarDay) {
        // This is stored first so that the container's click handler reads the day the cell now
        // shows.
        dayContainer.day = day
        val date = day.date
        val textView = dayContainer.dayText
        textView.text = date.dayOfMonth.toString()

        // The model is fetched on every bind, so a refresh picks up its latest loads and
        // selection; if it is null, only the day number is updated.
        val model = viewModelProvider.getViewModel()
        if (model == null) {
            Logger.error("Trying to bind null view model")
            return
        }

        val backgroundCircle = dayContainer.backgroundCircle

        if (day.owner == DayPosition.THIS_MONTH) {
            textView.visibility = View.VISIBLE
            val load = model.loadByDay[date]

            // A day counts as booked only when it has a load entry above zero; a missing entry or
            // 0.0 leaves it unbooked.
            val isBooked = load != null && load > 0.0
            dayContainer.view.setTag(R.id.calendar_load, load)

            if (isBooked) {
                textView.setTextColor(systemColor)
                backgroundCircle.visibility = View.VISIBLE
                val context = dayContainer.view.context
                val loadValue = load!!
                // The shade steps at strict thresholds: a load of 0.6 passes .50 and gets
                // primaryColorDark, while exactly 0.25 fails .25 and falls to primaryColorLight.
                backgroundCircle.backgroundTintList = ColorStateList.valueOf(
                    when {
                        loadValue > .75 -> colorOf(R.color.primaryColorDarker, context)
                        loadValue > .50 -> colorOf(R.color.primaryColorDark, context)
                        loadValue > .25 -> colorOf(R.color.primaryColor, context)
                        loadValue > .00 -> colorOf(R.color.primaryColorLight, context)
                        else -> colorOf(R.color.transparent, context)
                    }
                )
                backgroundCircle.setBackgroundResource(R.drawable.background_selected_date)
            } else {
                textView.setTextColor(labelColor)
                backgroundCircle.background = null
                backgroundCircle.visibility = View.INVISIBLE
            }

            // This runs after the booked block and overrides its circle visibility; the ring is
            // white on a booked circle and black on a plain one so that it stays visible.
            if (model.selectedDate == date) {
                dayContainer.view.setTag(R.id.calendar_is_selected, true)
                backgroundCircle.visibility = View.VISIBLE
                backgroundCircle.setImageResource(
                    if (isBooked) R.drawable.background_selected_date_white
                    else R.drawable.background_selected_date_black
                )
            } else {
                dayContainer.view.setTag(R.id.calendar_is_selected, false)
                backgroundCircle.setImageDrawable(null)
                // This restores the visibility that the booked block chose, since a reused cell
                // may earlier have been shown as selected.
                backgroundCircle.visibility = if (isBooked) View.VISIBLE else View.INVISIBLE
            }

            if (model.today == date) {
                dayContainer.view.setTag(R.id.calendar_is_today, true)
                // The dot colour follows the same contrast rule as the selection ring.
                val todayDotRes = if (isBooked) {
                    R.drawable.current_day_dot_white
                } else {
                    R.drawable.current_day_dot_black
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, ContextCompat.getDrawable(textView.context, todayDotRes)
                )
            } else {
                dayContainer.view.setTag(R.id.calendar_is_today, false)
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            textView.visibility = View.INVISIBLE
            backgroundCircle.visibility = View.INVISIBLE
        }
    }
}
