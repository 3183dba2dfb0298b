/*
 * Turns the boxed Boolean from a permission request result into a Permissions.Msg.PermissionResult
 * and dispatches it through the owning PermissionsFragment.
 */
package com.privovik.features.permissions;

import androidx.activity.result.ActivityResultCallback;

import com.privovik.common.presentation.fragments.EffektFragment;

import dt.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultListener implements ActivityResultCallback {
    public final PermissionsFragment fragment;

    public PermissionResultListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result must be a Boolean, or the cast throws ClassCastException.
        Boolean granted = (Boolean) obj;
        s_2[] delegatedProperties = PermissionsFragment.propertyDelegates;
        EffektFragment effektFragment = this.fragment;
        Intrinsics.checkNotNullParameter(effektFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "granted");
        // The message carries the primitive value, so the fragment's dispatch handles everything
        // that follows.
        effektFragment.dispatch(new Permissions.Msg.PermissionResult(granted.booleanValue()));
    }
}
