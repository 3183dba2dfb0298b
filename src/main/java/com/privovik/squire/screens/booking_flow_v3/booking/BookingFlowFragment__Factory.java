/*
 * Builds BookingFlowFragment instances for Toothpick. createInstance resolves the target scope,
 * calls the no-argument constructor, and then hands the new object to
 * BookingFlowFragment__MemberInjector to fill its injected fields from that scope.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookingFlowFragment__Factory implements Factory<BookingFlowFragment> {
    /**
     * One injector is created with the factory and reused for every fragment it builds.
     */
    private MemberInjector<BookingFlowFragment> memberInjector = new BookingFlowFragment__MemberInjector();

    @Override // toothpick.Factory
    public BookingFlowFragment createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        BookingFlowFragment param = new BookingFlowFragment();
        // Injection runs after construction and before return, so callers never receive a fragment
        // whose injected fields are still unset.
        this.memberInjector.inject(param, targetScope);
        return param;
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
