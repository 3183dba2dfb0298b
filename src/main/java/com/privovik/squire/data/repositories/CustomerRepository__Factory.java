/*
 * Toothpick factory that builds a CustomerRepository from four dependencies resolved in the
 * requesting scope: the customer API, the brand info provider, the Application and the
 * current-customer repository.
 */
package com.privovik.squire.data.repositories;

import android.app.Application;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.apis.CustomerApi;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerRepository__Factory implements Factory<CustomerRepository> {

    @Override public CustomerRepository createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        final CustomerApi api = targetScope.getInstance(CustomerApi.class);
        final BrandInfoProvider brandInfoProvider = targetScope.getInstance(BrandInfoProvider.class);
        // The Application instance is resolved here and passed in the constructor's context
        // position.
        final Application context = targetScope.getInstance(Application.class);
        // This dependency is the plain CurrentCustomerRepository type, not the V3 repository used
        // by CurrentCustomerRepositoryProvider.
        final CurrentCustomerRepository currentCustomerRepository = targetScope.getInstance(CurrentCustomerRepository.class);

        // The argument order must match the constructor: api, brandInfoProvider, context,
        // currentCustomerRepository.
        return new CustomerRepository(api, brandInfoProvider, context, currentCustomerRepository);
    }

    @Override public Scope getTargetScope(Scope scope) {

        return scope;
    }

    /**
     * Every flag is false, so this binding has no scope or singleton marker.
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
