/*
 * Builds a ProfileFeature for Toothpick by pulling its four collaborators out of the scope it is
 * handed and passing them straight to the constructor. getTargetScope returns the given scope
 * unchanged, so every lookup uses the caller's bindings. Every annotation query returns false, so
 * the factory declares no scope, singleton or releasable behaviour.
 */
package com.privovik.squire.ribs.profile_flow.profile.feature;

import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.features.users.UsersRepository;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

import com.badoo.ribs.android.permissionrequester.PermissionRequester;

public final class ProfileFeature__Factory implements Factory<ProfileFeature> {
  @Override
  public ProfileFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups are read in constructor order: the local named tracker holds the
    // PermissionRequester and usersFeature holds the UsersRepository, matching the second and
    // fourth constructor parameters.
    CustomerRepository customerRepository = targetScope.getInstance(CustomerRepository.class);
    PermissionRequester tracker = targetScope.getInstance(PermissionRequester.class);
    CanShowError errorContract = targetScope.getInstance(CanShowError.class);
    UsersRepository usersFeature = targetScope.getInstance(UsersRepository.class);
    return new ProfileFeature(customerRepository, tracker, errorContract, usersFeature);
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
}
