/*
 * Implements ViewBinding with no fields; calling getRoot always yields null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class FragmentBookingTaxesAndFeesBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
