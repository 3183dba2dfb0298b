/*
 * Smooth-scrolls a calendar RecyclerView to an adapter position and snaps the target view to the
 * start edge on either axis. When a day is given, CalendarLayoutManager.dayOffsetInMonth for that
 * day and the target view is subtracted from the final distance, on both the vertical and the
 * horizontal path. Without a day, the plain LinearSmoothScroller distance is used.
 */
package calendar;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.kizitonwose.calendarview.ui.CalendarLayoutManager;

import com.kizitonwose.calendarview.model.CalendarDay;

public final class CalendarScroller
        extends LinearSmoothScroller
{

    /**
     * Supplies the context at construction and is passed back to dayOffsetInMonth for each
     * distance correction.
     */
    public final CalendarLayoutManager layoutManager;

    /**
     * Day whose in-month offset corrects the snap distance; null turns the correction off for both
     * axes.
     */
    public final CalendarDay monthHeader;

    public CalendarScroller(
            final CalendarLayoutManager layoutManager,
            final int offset,
            final CalendarDay monthHeader
    )
    {
        // The scroller takes its Context from the calendar view held by the layout manager.
        super(layoutManager.getCalView().getContext());
        this.layoutManager = layoutManager;

        this.monthHeader = monthHeader;

        // The offset is the adapter position the RecyclerView scrolls toward, so it must be a
        // valid item index when the scroll starts.
        setTargetPosition(offset);
    }

    @Override
    public final int calculateDyToMakeVisible(
            final View view,
            final int superSnap
    )
    {
        // With a month header, the superclass value is reduced by CalendarLayoutManager.dayOffsetInMonth for
        // that header and view. For example, 120 and 40 give 80. Without a header, the value is
        // returned unchanged.
        final int snap = super.calculateDyToMakeVisible(view, superSnap);
        final CalendarDay header = this.monthHeader;
        if (header == null)
        {
            return snap;
        }
        return snap - CalendarLayoutManager.dayOffsetInMonth(
                layoutManager,
                header,
                view
        );
    }

    @Override
    public final int calculateDxToMakeVisible(
            final View view,
            final int dxPixels
    )
    {
        // Base distance from LinearSmoothScroller, already aligned by the start snap preference
        // below.
        final int result = super.calculateDxToMakeVisible(view, dxPixels);
        final CalendarDay header = this.monthHeader;
        if (header == null)
        {
            return result;
        }

        // The same header adjustment as in calculateDyToMakeVisible is applied here.
        return result - CalendarLayoutManager.dayOffsetInMonth(
                layoutManager,
                header,
                view
        );
    }

    @Override
    public final int getHorizontalSnapPreference()
    {
        // -1 is LinearSmoothScroller.SNAP_TO_START: the target's left edge is aligned with the
        // parent's left padding edge, before the header correction.
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference()
    {
        // Same start snapping on the vertical axis, so the target's top edge meets the parent's
        // top padding edge.
        return -1;
    }
}
