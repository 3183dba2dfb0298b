/*
 * Holds no fields at all, and getRoot always returns null instead of a view.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptRibCancellationPolicyDynamicBinding
    implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
