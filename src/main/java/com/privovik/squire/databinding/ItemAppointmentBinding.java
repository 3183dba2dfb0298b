/*
 * Implements ViewBinding with no fields; getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAppointmentBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
