/*
 * Holds no view references; getRoot always gives back null instead of a root.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class CellBarbershopLocationFindMoreBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
