/*
 * Constructs TaxesAndFeesViewModel for Toothpick from a SavedStateHandle and the screen's Deps,
 * each looked up in the scope passed to createInstance.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class TaxesAndFeesViewModel__Factory implements Factory<TaxesAndFeesViewModel> {
    @Override
    public TaxesAndFeesViewModel createInstance(Scope scope) {
        // The scope is used exactly as received, since getTargetScope returns its argument.
        Scope targetScope = getTargetScope(scope);
        return new TaxesAndFeesViewModel(
            targetScope.getInstance(SavedStateHandle.class),
            targetScope.getInstance(TaxesAndFees.Deps.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * The annotation queries all report false, so the class is treated as carrying no scope or
     * singleton marking.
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
