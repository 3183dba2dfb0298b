/*
 * A ViewBinding that holds no views and whose getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class CalendarWeekHeaderBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
