/*
 * Toothpick factory that assembles an AuthEmailFeature from seven scope bindings: build params,
 * error delegate, sign-in API, the appointment, customer and users repositories, and the error
 * shower. No annotation flag is set, so every createInstance call yields a new feature.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature;

import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.features.users.UsersRepository;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthEmailFeature__Factory implements Factory<AuthEmailFeature> {
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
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
    public AuthEmailFeature createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Each dependency is fetched separately from the target scope and passed positionally in
        // the constructor's order, so all seven must be resolvable there before the feature can be
        // built.
        return new AuthEmailFeature(targetScope.getInstance(AuthEmailBuildParams.class), targetScope.getInstance(ErrorDelegate.class), targetScope.getInstance(SignInApi.class), targetScope.getInstance(AppointmentRepository.class), targetScope.getInstance(CustomerRepository.class), targetScope.getInstance(CanShowError.class), targetScope.getInstance(UsersRepository.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
