/*
 * Stand-in for hood's debug page view (at.favre.lib.hood.view.HoodDebugPageView, not served): draws the rows of
 * the pages it is given, one under the other in a scrolling list (striped when the config asks for it);
 * refresh() draws them again with their current values, by itself every interval when the config says so.
 */
package at.favre.lib.hood.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import at.favre.lib.hood.interfaces.Config;
import at.favre.lib.hood.interfaces.Page;
import at.favre.lib.hood.interfaces.PageEntry;
import at.favre.lib.hood.interfaces.Pages;

public class HoodDebugPageView extends FrameLayout {

    private final LinearLayout rows;
    private Pages pages;

    private final Runnable autoRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public HoodDebugPageView(Context context) {
        this(context, null);
    }

    public HoodDebugPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoodDebugPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Pages getPages() {
        return pages;
    }

    public void setPages(Pages pages) {
        this.pages = pages;
        refresh();
    }

    /** Draws every row again with the values it reads now. */
    public void refresh() {
        removeCallbacks(autoRefresh);
        rows.removeAllViews();
        if (pages == null) {
            return;
        }
        Config config = pages.getConfig();
        int index = 0;
        for (Page page : pages.getPages()) {
            for (PageEntry entry : page.getEntries()) {
                View row = entry.createView(rows);
                if (config.showZebra && index % 2 == 1) {
                    row.setBackgroundColor(Color.argb(16, 0, 0, 0));
                }
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                index++;
            }
        }
        if (config.autoRefresh && config.autoRefreshIntervalMs > 0) {
            postDelayed(autoRefresh, config.autoRefreshIntervalMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoRefresh);
        super.onDetachedFromWindow();
    }
}
