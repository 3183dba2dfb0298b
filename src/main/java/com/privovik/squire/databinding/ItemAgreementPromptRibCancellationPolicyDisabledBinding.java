/*
 * A ViewBinding without any view references, whose getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptRibCancellationPolicyDisabledBinding
    implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
