/*
 * Implements ViewBinding with nothing stored, so getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class EmptyAppointmentsListBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
