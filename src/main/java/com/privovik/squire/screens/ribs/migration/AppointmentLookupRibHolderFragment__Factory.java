/*
 * Creates an AppointmentLookupRibHolderFragment for Toothpick in two steps: the no-argument
 * constructor runs first, and then the member injector fills the fragment's injected fields from
 * the same target scope. All flags are false, so each call returns a new fragment.
 */
package com.privovik.squire.screens.ribs.migration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentLookupRibHolderFragment__Factory implements Factory<AppointmentLookupRibHolderFragment> {
    /**
     * One injector is created per factory and reused for every fragment this factory builds.
     */
    private MemberInjector<AppointmentLookupRibHolderFragment> memberInjector = new AppointmentLookupRibHolderFragment__MemberInjector();

    @Override
    public AppointmentLookupRibHolderFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AppointmentLookupRibHolderFragment appointmentLookupRibHolderFragment = new AppointmentLookupRibHolderFragment();
        // Injection has to follow construction, and the fragment is returned only after its fields
        // are set from targetScope.
        this.memberInjector.inject(appointmentLookupRibHolderFragment, targetScope);
        return appointmentLookupRibHolderFragment;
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
