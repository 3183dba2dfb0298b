/*
 * Stand-in for hood's debug activity (at.favre.lib.hood.extended.PopHoodActivity, not served): a screen showing
 * one HoodDebugPageView with the pages the subclass fills in for its config. The view takes the app's id
 * "debug_view" when the app declares one, so the pages' code can find it.
 */
package at.favre.lib.hood.extended;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import at.favre.lib.hood.interfaces.Config;
import at.favre.lib.hood.interfaces.Pages;
import at.favre.lib.hood.view.HoodDebugPageView;

public abstract class PopHoodActivity extends Activity {

    private HoodDebugPageView debugView;

    /** How the pages are drawn. */
    public abstract Config getConfig();

    /** Fills the given (empty) pages and returns the pages to show. */
    public abstract Pages getPageData(Pages emptyPages);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugView = new HoodDebugPageView(this);
        int id = getResources().getIdentifier("debug_view", "id", getPackageName());
        debugView.setId(id != 0 ? id : View.generateViewId());
        setContentView(debugView);
        Pages pages = getPageData(new Pages(getConfig()));
        debugView.setPages(pages);
        if (pages.getConfig().autoLog) {
            pages.logPages();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        debugView.refresh();
    }

    public HoodDebugPageView getDebugView() {
        return debugView;
    }
}
