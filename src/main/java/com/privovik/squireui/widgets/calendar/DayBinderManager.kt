/*
 * Adapts the calendar's DayBinder to a list of DayDelegates. create builds a container and routes
 * its clicks to onDayClicked; bind asks the ItemProvider for the day's item, stores day and item
 * on the container, and forwards both to the first matching delegate. initDelegates, or its alias
 * setup, prepares the delegates.
 */
package com.privovik.squireui.widgets.calendar

import android.content.Context
import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder

class DayBinderManager<V : BaseViewContainer>(val viewContainerCreator: (itemView: View) -> V,
                                              val onDayClicked: (day: CalendarDay, item: DayItem) -> Unit,
                                              val itemProvider: ItemProvider,
                                              val delegates: List<DayDelegate<*, V>>)
    : DayBinder<V> {

    fun initDelegates(context: Context) {
        delegates.forEach { it.init(context) }
    }

    /** The same as [initDelegates], under the name the time selection calls. */
    fun setup(context: Context) = initDelegates(context)

    override fun create(view: View): V {
        val container = viewContainerCreator(view)
        // Day and item are read when the click happens, so a reused container reports its latest
        // binding; a click before any bind throws on the null check.
        container.view.setOnClickListener { onDayClicked((container as BaseViewContainer).day!!, container.item!!) }
        return container
    }

    override fun bind(container: V, day: CalendarDay) {
        val item = itemProvider.provideItem(day)
        // If no delegate matches, bind throws IllegalStateException naming the item.
        delegates.firstOrNull {
            it.matches(item)
        }?.run {
            (container as BaseViewContainer).day = day
            container.item = item
            this.bind(container, day, item)
        } ?: throw IllegalStateException("You have to add delegate for $item type")
    }
}
