/*
 * Toothpick factory that looks up a CurrentCustomerV3Repository in the requesting scope and hands
 * it to a new CurrentCustomerRepositoryProvider. The provider's only dependency is that V3
 * repository.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;

import toothpick.Factory;
import toothpick.Scope;

public final class CurrentCustomerRepositoryProvider__Factory implements Factory<CurrentCustomerRepositoryProvider> {

    @Override
    public CurrentCustomerRepositoryProvider createInstance(Scope scope) {
        // getTargetScope returns the scope it is given, so resolution happens in the caller's
        // scope.
        final Scope targetScope = getTargetScope(scope);
        final CurrentCustomerV3Repository repository = targetScope.getInstance(
                CurrentCustomerV3Repository.class);

        // A new provider is built on each call and is never stored by this factory.
        return new CurrentCustomerRepositoryProvider(repository);
    }

    @Override
    public Scope getTargetScope(Scope scope) {

        return scope;
    }

    /**
     * All five flags below return false, so no scope, singleton or releasable marker is attached.
     */
    @Override
    public boolean hasProvidesSingletonAnnotation() {

        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {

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

    @Override
    public boolean hasReleasableAnnotation() {

        return false;
    }
}
