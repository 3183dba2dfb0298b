/*
 * Keeps no views, and its getRoot always returns null when called.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptConsentEmailBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
