/*
 * Builds EditPaymentMethodViewModel instances for Toothpick, pulling both constructor arguments, a
 * SavedStateHandle and the screen's Deps, from the scope it is given.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class EditPaymentMethodViewModel__Factory implements Factory<EditPaymentMethodViewModel> {
    @Override
    public EditPaymentMethodViewModel createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so both lookups run in the caller's own
        // scope.
        Scope targetScope = getTargetScope(scope);
        return new EditPaymentMethodViewModel(
            targetScope.getInstance(SavedStateHandle.class),
            targetScope.getInstance(EditPaymentMethod.Deps.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Every annotation query answers false, declaring no scope, singleton or releasable marking on
     * the class.
     */
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
