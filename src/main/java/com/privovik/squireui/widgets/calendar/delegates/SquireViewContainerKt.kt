@file:JvmName("SquireViewContainerKt")

package com.privovik.squireui.widgets.calendar.delegates

import com.privovik.squireui.widgets.calendar.DayItem

// Builds a delegate that handles only day items of type T
inline fun <reified T : DayItem> squireDayDelegate(
    noinline block: SquireDelegateBinder<T>.() -> Unit
): DslSquireDelegate<T> = DslSquireDelegate({ item: DayItem -> item is T }, block)
