/*
 * Replaces a view's own window inset handling with one that returns the received insets as they
 * are, so the view applies none of them itself; the constructor's int picks one of two branches.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow;

import android.view.View;
import android.view.WindowInsets;

import com.privovik.squire.screens.home.main_flow.HomeMainFlowFragment;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

	public final int id;

	public WindowInsetsListener(int i) {
		this.id = i;
	}

	// Both variants pass the insets through unchanged.
	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
		switch (this.id) {
			case 0:
				return windowInsets;
			default:
				HomeMainFlowFragment.Companion companion = HomeMainFlowFragment.Companion;
				return windowInsets;
		}
	}
}
