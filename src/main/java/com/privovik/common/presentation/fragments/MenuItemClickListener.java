/*
 * Adapts a CollapsingToolbarFragment.MenuItem to Android's menu click callback: a click on the
 * platform item runs the wrapped item's onClick function.
 */
package com.privovik.common.presentation.fragments;

import android.view.MenuItem;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final CollapsingToolbarFragment.MenuItem menuItem;

    public MenuItemClickListener(CollapsingToolbarFragment.MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        menuItem.getAction().invoke();
        // Returning true marks the click as consumed, so Android does not go on to its own
        // handling of the item.
        return true;
    }
}
