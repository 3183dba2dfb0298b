/*
 * Implements ViewBinding without fields, and getRoot always returns null to callers.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class CellBarbershopLocationBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
