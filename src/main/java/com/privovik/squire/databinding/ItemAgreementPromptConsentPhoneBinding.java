/*
 * Implements ViewBinding with no stored views, so getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptConsentPhoneBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
