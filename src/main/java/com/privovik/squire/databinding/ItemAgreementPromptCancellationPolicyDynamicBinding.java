/*
 * A ViewBinding holding no view fields, with a getRoot that always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class ItemAgreementPromptCancellationPolicyDynamicBinding
    implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
