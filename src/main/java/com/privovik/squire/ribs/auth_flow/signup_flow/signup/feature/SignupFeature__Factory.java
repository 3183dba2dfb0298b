/*
 * Builds a SignupFeature for Toothpick. createInstance resolves seven collaborators from the scope
 * that getTargetScope returns, which is the scope passed in, and hands them to the constructor in
 * a fixed order. Every annotation query answers false, so Toothpick treats the feature as unscoped
 * and builds a fresh one on each request.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature;

import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.users.UsersRepository;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SignupFeature__Factory implements Factory<SignupFeature> {
  @Override
  public SignupFeature createInstance(Scope scope) {
    // Every lookup below goes through this scope, so each type must be bound in it or in a parent
    // scope.
    Scope targetScope = getTargetScope(scope);
    CustomerRepository presentation = targetScope.getInstance(CustomerRepository.class);
    AppointmentRepository presentation1 = targetScope.getInstance(AppointmentRepository.class);
    CanShowError presentation2 = targetScope.getInstance(CanShowError.class);
    ErrorDelegate presentation3 = targetScope.getInstance(ErrorDelegate.class);
    AuthorizationFeature presentation4 = targetScope.getInstance(AuthorizationFeature.class);
    SignInApi presentation5 = targetScope.getInstance(SignInApi.class);
    UsersRepository presentation6 = targetScope.getInstance(UsersRepository.class);
    // Arguments are passed by position, so reordering SignupFeature's constructor parameters means
    // reordering them here too.
    SignupFeature signupFeature = new SignupFeature(presentation, presentation1, presentation2, presentation3, presentation4, presentation5, presentation6);
    return signupFeature;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
}
