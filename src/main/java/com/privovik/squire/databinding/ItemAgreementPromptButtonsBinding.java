/*
 * Stores no views, and getRoot always returns null to any caller.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptButtonsBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
