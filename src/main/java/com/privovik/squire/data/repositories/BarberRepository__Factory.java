/*
 * Toothpick factory that resolves a BarbersApi from the requesting scope and wraps it in a new
 * BarberRepository each time createInstance runs.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.data.network.apis.BarbersApi;

import toothpick.Factory;
import toothpick.Scope;

public final class BarberRepository__Factory implements Factory<BarberRepository> {

    @Override public BarberRepository createInstance(Scope scope) {
        // The target scope is the given scope itself, so the api comes from the caller's scope.
        final Scope targetScope = getTargetScope(scope);
        final BarbersApi api = targetScope.getInstance(BarbersApi.class);

        return new BarberRepository(api);
    }

    @Override public Scope getTargetScope(Scope scope) {

        return scope;
    }

    /**
     * Every annotation flag is false, so the binding has no scope, singleton or releasable marker.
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
