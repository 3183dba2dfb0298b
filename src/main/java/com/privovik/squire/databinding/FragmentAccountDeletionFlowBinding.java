/*
 * Contains no view fields, and its getRoot method always returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewBinding;

public final class FragmentAccountDeletionFlowBinding implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
