/*
 * Builds an OtpCommonViewModel for Toothpick from a SavedStateHandle handle and the OtpCommon.Deps bound in
 * the given scope. No singleton, scope or releasable flag is set, and the target scope is the
 * caller's own, so every createInstance call resolves both arguments again and returns a new view
 * model.
 */
package com.privovik.squire.screens.otp.common;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpCommonViewModel__Factory implements Factory<OtpCommonViewModel> {

    @Override
    public OtpCommonViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SavedStateHandle create_handle = targetScope.getInstance(SavedStateHandle.class);
        OtpCommon.Deps create_deps = targetScope.getInstance(OtpCommon.Deps.class);
        // Handle comes first and deps second, matching the constructor.
        return new OtpCommonViewModel(create_handle, create_deps);
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
