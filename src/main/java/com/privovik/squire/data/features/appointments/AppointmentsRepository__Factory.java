/*
 * Toothpick factory that resolves AppointmentsV3Api, CustomerRepository and BrandInfoProvider from
 * the requesting scope and passes them, in that order, to the AppointmentsRepository constructor.
 * Every annotation flag returns false, so no singleton, scope or releasable handling is declared.
 */
package com.privovik.squire.data.features.appointments;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.features.appointments.api.AppointmentsV3Api;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentsRepository__Factory implements Factory<AppointmentsRepository> {
    /**
     * Lookups start from getTargetScope, which returns the caller's scope unchanged; each of the
     * three types must be resolvable there.
     */
    @Override // toothpick.Factory
    public AppointmentsRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AppointmentsRepository(targetScope.getInstance(AppointmentsV3Api.class), targetScope.getInstance(CustomerRepository.class), targetScope.getInstance(BrandInfoProvider.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope registry) {
        return registry;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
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
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
