/*
 * Toothpick factory that resolves an AppointmentsApi, a CustomerRepository and a BrandInfoProvider
 * from the requesting scope and passes them to a new AppointmentRepository on each call.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.apis.AppointmentsApi;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentRepository__Factory implements Factory<AppointmentRepository> {

    @Override public AppointmentRepository createInstance(Scope scope) {
        // getTargetScope returns its argument, so every lookup below resolves against the caller's
        // own scope.
        final Scope targetScope = getTargetScope(scope);
        final AppointmentsApi api = targetScope.getInstance(AppointmentsApi.class);
        final CustomerRepository customerRepository = targetScope.getInstance(CustomerRepository.class);
        final BrandInfoProvider infoProvider = targetScope.getInstance(BrandInfoProvider.class);

        // The arguments must stay in the constructor's order: api, customerRepository, then
        // infoProvider. Reordering the lookups above is harmless, but swapping these arguments is
        // not.
        return new AppointmentRepository(api, customerRepository, infoProvider);
    }

    @Override public Scope getTargetScope(Scope scope) {

        return scope;
    }

    /**
     * All flags are false, so no scope or singleton marker is attached to this binding.
     */
    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }
}
