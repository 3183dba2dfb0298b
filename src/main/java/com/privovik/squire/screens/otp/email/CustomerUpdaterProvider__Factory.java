/*
 * Creates the email-flow CustomerUpdaterProvider for Toothpick from the CustomersRepository and
 * OtpEmailArgs that the given scope supplies. Every flag is false and the target scope is the
 * caller's own, so the provider gets whatever email args that scope binds when createInstance
 * runs, and a new provider is built on each call.
 */
package com.privovik.squire.screens.otp.email;

import com.privovik.squire.data.features.customers.CustomersRepository;
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerUpdaterProvider__Factory implements Factory<CustomerUpdaterProvider> {

    @Override
    public CustomerUpdaterProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        CustomersRepository create_customersRepository = targetScope.getInstance(CustomersRepository.class);
        // The scope must be able to supply OtpEmailArgs, and the args go in as the second
        // constructor argument after the repository.
        OtpEmailArgs create_emailArgs = targetScope.getInstance(OtpEmailArgs.class);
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
