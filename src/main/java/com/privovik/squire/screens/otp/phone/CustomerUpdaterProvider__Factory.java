/*
 * Creates the phone-flow CustomerUpdaterProvider for Toothpick from the CustomersRepository and
 * OtpPhoneArgs found in the given scope. No instance is kept: each call resolves both values from
 * the caller's scope, which getTargetScope returns unchanged, and builds a new provider.
 */
package com.privovik.squire.screens.otp.phone;

import com.privovik.squire.data.features.customers.CustomersRepository;
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerUpdaterProvider__Factory implements Factory<CustomerUpdaterProvider> {

    @Override
    public CustomerUpdaterProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        CustomersRepository create_customersRepository = targetScope.getInstance(CustomersRepository.class);
        // Despite its name, create_emailArgs holds the OtpPhoneArgs, and that value is passed as
        // the provider's second argument.
        OtpPhoneArgs create_emailArgs = targetScope.getInstance(OtpPhoneArgs.class);
        return new CustomerUpdaterProvider(create_customersRepository, create_emailArgs);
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
