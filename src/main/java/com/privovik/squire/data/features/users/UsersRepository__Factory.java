/*
 * Builds a UsersRepository for Toothpick by collecting the users API, the current-customer
 * repository, the authorization feature and the remote config provider from the requesting scope,
 * then handing them to the constructor in that order.
 */
package com.privovik.squire.data.features.users;

import com.privovik.common.remoteconfig.ConfigProvider;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;

import toothpick.Factory;
import toothpick.Scope;

public final class UsersRepository__Factory implements Factory<UsersRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public UsersRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UsersApi usersApi = targetScope.getInstance(UsersApi.class);
    CurrentCustomerV3Repository currentCustomerV3Repository = targetScope.getInstance(
            CurrentCustomerV3Repository.class
    );
    AuthorizationFeature authorizationFeature = targetScope.getInstance(
            AuthorizationFeature.class
    );
    ConfigProvider configProvider = targetScope.getInstance(
            ConfigProvider.class
    );
    // The lookups run again on every call, so two repositories built from one scope share whatever
    // instances the scope returns for these four types.
    return new UsersRepository(
            usersApi, currentCustomerV3Repository, authorizationFeature, configProvider
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton, scope or releasable marking is reported, so Toothpick keeps no instance of its
   * own for reuse.
   */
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
