/*
 * Implements ViewBinding with no fields; its getRoot always returns null, never a view.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptCancellationPolicyDisabledBinding
    implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
