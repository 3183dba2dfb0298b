/*
 * A ViewBinding with no fields, whose getRoot always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class FragmentOtpFlowBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
