/*
 * Declares no fields, and its getRoot override always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class CellAppointmentBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
