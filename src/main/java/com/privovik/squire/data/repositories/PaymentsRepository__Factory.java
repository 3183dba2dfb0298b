/*
 * Toothpick factory that resolves a PayFacPaymentsRepository, a CustomerRepository and a ConfigProvider from
 * the requesting scope and builds a PaymentsRepository from them on each call.
 */
package com.privovik.squire.data.repositories;

import com.privovik.common.data.payment.PayFacPaymentsRepository;
import com.privovik.common.remoteconfig.ConfigProvider;

import toothpick.Factory;
import toothpick.Scope;



public final class PaymentsRepository__Factory implements Factory<PaymentsRepository> {

    @Override public PaymentsRepository createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        // The PayFac payments repository is what gets passed in the constructor's api position.
        final PayFacPaymentsRepository api = targetScope.getInstance(PayFacPaymentsRepository.class);
        // The CustomerRepository is passed in the errorDelegate position, so its binding must exist in
        // this scope.
        final CustomerRepository errorDelegate = targetScope.getInstance(CustomerRepository.class);
        final ConfigProvider configProvider = targetScope.getInstance(ConfigProvider.class);

        // The constructor order is api, errorDelegate, configProvider.
        return new PaymentsRepository(api, errorDelegate, configProvider);
    }

    @Override public Scope getTargetScope(Scope scope) {

        return scope;
    }

    /**
     * Every flag is false, so the binding has no scope or singleton marker.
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
