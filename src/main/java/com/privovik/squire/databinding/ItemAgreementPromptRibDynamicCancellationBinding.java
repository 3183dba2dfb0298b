/*
 * Implements ViewBinding with nothing stored inside; getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptRibDynamicCancellationBinding
    implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
