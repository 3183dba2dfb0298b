/*
 * Declares no view fields; the getRoot override always returns null to callers.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptMinimumAgeBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
