/*
 * Builds an OtpFlowViewModel for Toothpick by taking a SavedStateHandle handle and the OtpFlow.Deps from the
 * scope it is given. Every flag method returns false and getTargetScope hands back the caller's
 * scope, so nothing is cached and each createInstance call looks up both arguments and builds a
 * new view model.
 */
package com.privovik.squire.screens.otp;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpFlowViewModel__Factory implements Factory<OtpFlowViewModel> {

    @Override
    public OtpFlowViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SavedStateHandle create_handle = targetScope.getInstance(SavedStateHandle.class);
        OtpFlow.Deps create_deps = targetScope.getInstance(OtpFlow.Deps.class);
        // Arguments go in constructor order, handle first and deps second, both read from the same
        // target scope.
        return new OtpFlowViewModel(create_handle, create_deps);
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
