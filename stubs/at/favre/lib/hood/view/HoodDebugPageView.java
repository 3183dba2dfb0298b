/*
 * Stand-in for hood's debug page view (at.favre.lib.hood.view.HoodDebugPageView, not served): a plain view
 * group in the debug panel's layout; refresh() redraws what it holds.
 */
package at.favre.lib.hood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HoodDebugPageView extends FrameLayout {

    public HoodDebugPageView(Context context) {
        super(context);
    }

    public HoodDebugPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoodDebugPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Lays out and redraws the page again, e.g. after a value it shows has changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
