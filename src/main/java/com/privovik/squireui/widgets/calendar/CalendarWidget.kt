/*
 * Vertical LinearLayout base for calendar widgets: subclasses supply the CalendarView, and
 * installDayBinder connects it to a DayBinderManager built from the given container creator, click
 * handler, item provider and delegates.
 */
package com.privovik.squireui.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay

abstract class CalendarWidget<Container : BaseViewContainer> @JvmOverloads constructor(@NonNull context: Context,
                                                                                       @Nullable attrs: AttributeSet? = null,
                                                                                       @AttrRes defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    abstract val calendarView: CalendarView

    /**
     * Delegate order matters, because the manager uses the first delegate whose matches accepts a
     * day's item.
     */
    fun installDayBinder(viewContainerCreator: (itemView: View) -> Container,
                         onDayClicked: (day: CalendarDay, item: DayItem) -> Unit,
                         itemProvider: ItemProvider,
                         delegates: List<DayDelegate<*, Container>>) {

        val calendarView = this.calendarView
        val manager = DayBinderManager(viewContainerCreator, onDayClicked, itemProvider, delegates)
        // Each delegate is given the widget context here, before the manager becomes the view's
        // binder.
        manager.initDelegates(context)
        calendarView.dayBinder = manager
    }
}
