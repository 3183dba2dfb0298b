/*
 * Relays toolbar menu panel events to a window callback held by the owning host. On a k() event,
 * if the action menu's overflow presenter reports true from p(), the panel is reported as closed
 * under feature id 108. Otherwise the callback first prepares panel 0, and only if that returns
 * true is the menu reported as opened.
 */
package app.dialog;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.d4_2;

public final class PanelCallbackAdapter implements d4_2, l.n_2 {
    public final ToolbarMenuHost owner;

    public PanelCallbackAdapter(ToolbarMenuHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean p(l.p_2 menu, MenuItem menuItem) {
        // Always reports the item as not handled here.
        return false;
    }

    @Override
    public final void k(l.p_2 menu) {
        ToolbarMenuHost host = this.owner;
        boolean overflowShowing = false;
        // A toolbar without an action menu view counts as overflow not showing.
        ActionMenuView actionMenuView = host.decorToolbar.a.y;
        if (actionMenuView != null) {
            androidx.appcompat.widget.o_2 menuPresenter = actionMenuView.R;
            if (menuPresenter != null && menuPresenter.p()) {
                overflowShowing = true;
            }
        }
        Window.Callback callback = host.windowCallback;
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }
}
