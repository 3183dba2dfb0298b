/*
 * Turns a DSL block into a DayDelegate. The block configures one SquireDelegateBinder at
 * construction, and matches uses the given predicate. init passes the context to initBlock. bind
 * writes the day number, clears the leftover background, image and compound drawables, then runs
 * bindBlock.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.content.Context
import com.kizitonwose.calendarview.model.CalendarDay
import com.privovik.squireui.widgets.DayCell
import com.privovik.squireui.widgets.calendar.DayDelegate
import com.privovik.squireui.widgets.calendar.DayItem

class DslSquireDelegate<T : DayItem>(
    val isType: (item: DayItem) -> Boolean,
    block: SquireDelegateBinder<T>.() -> Unit
) : DayDelegate<T, SquireViewContainer>() {

    /**
     * The binder is built eagerly, so the block's local vars are captured once and shared by
     * initBlock and every later bindBlock call.
     */
    val binder =
        SquireDelegateBinder<T>()
            .apply(block)

    override fun matches(item: DayItem): Boolean = isType(item)

    override fun init(context: Context) {
        binder.initBlock(context)
    }

    override fun bind(container: SquireViewContainer, day: CalendarDay, item: DayItem) {
        val dateNumberString = day.date.dayOfMonth.toString()
        container.dayText.text = dateNumberString

        // Reset recycled view state before the item-specific bind.
        container.dayCell.customBackground = DayCell.Background.NONE
        container.dayCell.setImageDrawable(null)
        container.dayText.setCompoundDrawables(null, null, null, null)

        @Suppress("UNCHECKED_CAST")
        binder.bindBlock(container, day, item as T)
    }
}
