/*
 * Serves the clicks of FlagshipPermissionsFragment with one listener class, chosen by an action
 * code set in the constructor. Code 0 asks the fragment to request permissions, and every other
 * code dismisses the fragment.
 */
package com.privovik.squire.screens.permissions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FlagshipPermissionsClickListener implements View.OnClickListener {
    public final int action;
    public final FlagshipPermissionsFragment fragment;

    public FlagshipPermissionsClickListener(FlagshipPermissionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FlagshipPermissionsFragment flagshipPermissionsFragment = this.fragment;
        // Only 0 is matched directly, so any other value, such as 1 or -1, takes the default
        // branch and closes the fragment.
        switch (i) {
            case 0:
                FlagshipPermissionsFragment.Companion companion = FlagshipPermissionsFragment.Companion;
                Intrinsics.checkNotNullParameter(flagshipPermissionsFragment, "this$0");
                flagshipPermissionsFragment.onActionButtonClick();
                return;
            default:
                FlagshipPermissionsFragment.Companion companion2 = FlagshipPermissionsFragment.Companion;
                Intrinsics.checkNotNullParameter(flagshipPermissionsFragment, "this$0");
                flagshipPermissionsFragment.dismiss();
                return;
        }
    }
}
