/*
 * Has no view fields, and its getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptRibStaticBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
