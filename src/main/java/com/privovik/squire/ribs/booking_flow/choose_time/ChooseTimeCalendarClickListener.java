/*
 * Handles two calendar-related taps on the choose-time screen, holding the screen's binding and
 * view. Which tap it handles depends on the constructor used, because both constructors take the
 * same two arguments and differ only in their order.
 */
package com.privovik.squire.ribs.booking_flow.choose_time;

import android.view.View;

import com.privovik.squire.databinding.RibChooseTimeBinding;
import com.kizitonwose.calendarview.CalendarView;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseTimeCalendarClickListener implements View.OnClickListener {
    public final int mode;
    public final RibChooseTimeBinding binding;
    public final ChooseTimeViewImpl owner;

    /**
     * Passing the binding first selects mode 0, the container branch. Swapping the arguments
     * selects mode 1 instead.
     */
    public ChooseTimeCalendarClickListener(RibChooseTimeBinding ribChooseTimeBinding, ChooseTimeViewImpl chooseTimeViewImpl) {
        this.mode = 0;
        this.binding = ribChooseTimeBinding;
        this.owner = chooseTimeViewImpl;
    }

    public ChooseTimeCalendarClickListener(ChooseTimeViewImpl chooseTimeViewImpl, RibChooseTimeBinding ribChooseTimeBinding) {
        this.mode = 1;
        this.owner = chooseTimeViewImpl;
        this.binding = ribChooseTimeBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RibChooseTimeBinding chooseTimeBinding = this.binding;
                Intrinsics.checkNotNullParameter(chooseTimeBinding, "$this_apply");
                ChooseTimeViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                // Each tap creates a new ChooseTimeViewImpl$1$2$1 bound to the owner and passes it
                // to calendarContainer.g.
                ChooseTimeViewImpl$1$2$1 stateChangedListener = new ChooseTimeViewImpl$1$2$1(impl);
                chooseTimeBinding.calendarContainer.g(stateChangedListener);
                return;
            }
            default: {
                // Jump back to today and scroll the calendar there
                ChooseTimeViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                RibChooseTimeBinding chooseTimeBinding = this.binding;
                Intrinsics.checkNotNullParameter(chooseTimeBinding, "$this_apply");
                // The presenter gets GoToday before the calendar scrolls, so the move to today is
                // issued ahead of the view change.
                impl.getPresenter().accept(ChooseTimeView.Event.GoToday.INSTANCE);
                CalendarView calendarView = chooseTimeBinding.calendar;
                Intrinsics.checkNotNullExpressionValue(calendarView, "calendar");
                // LocalDate.now() uses the device's default time zone, so "today" follows the
                // system clock and zone.
                LocalDate now = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(now, "now()");
                calendarView.scrollToDate(now, com.kizitonwose.calendarview.model.DayOwner.THIS_MONTH);
                return;
            }
        }
    }
}
