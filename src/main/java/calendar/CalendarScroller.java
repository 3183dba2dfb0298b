package calendar;

import android.view.View;

import androidx.recyclerview.widget.z0_2;

import com.kizitonwose.calendarview.ui.CalendarLayoutManager;

import model.ScrollTarget;

public final class CalendarScroller
        extends z0_2
{

    public final CalendarLayoutManager layoutManager;

    public final ScrollTarget monthHeader;

    public CalendarScroller(
            final CalendarLayoutManager layoutManager,
            final int offset,
            final ScrollTarget monthHeader
    )
    {
        super(layoutManager.E.getContext());
        this.layoutManager = layoutManager;

        this.monthHeader = monthHeader;

        this.a = offset;
    }

    @Override
    public final int i(
            final View view,
            final int superSnap
    )
    {
        // With a month header, the superclass value is reduced by CalendarLayoutManager.j1 for
        // that header and view. For example, 120 and 40 give 80. Without a header, the value is
        // returned unchanged.
        final int snap = super.i(view, superSnap);
        final ScrollTarget header = this.monthHeader;
        if (header == null)
        {
            return snap;
        }
        return snap - CalendarLayoutManager.j1(
                layoutManager,
                header,
                view
        );
    }

    @Override
    public final int j(
            final View view,
            final int dxPixels
    )
    {
        final int result = super.j(view, dxPixels);
        final ScrollTarget header = this.monthHeader;
        if (header == null)
        {
            return result;
        }

        // The same header adjustment as in i is applied here.
        return result - CalendarLayoutManager.j1(
                layoutManager,
                header,
                view
        );
    }

    @Override
    public final int n()
    {
        // Always -1, whatever the scroll state.
        return -1;
    }

    @Override
    public final int o()
    {
        // Always -1, whatever the scroll state.
        return -1;
    }
}
