/*
 * Builds a CurrentCustomerV3Repository for Toothpick by pulling a Gson instance and
 * SharedPreferences from the scope it is asked in, then passing both to the constructor. Every
 * annotation flag reports false, and the target scope is the caller's own scope, so no scoping or
 * release rule is attached to the binding.
 */
package com.privovik.squire.data.features.customers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class CurrentCustomerV3Repository__Factory implements Factory<CurrentCustomerV3Repository> {
  @Override
  public CurrentCustomerV3Repository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Gson gson = targetScope.getInstance(Gson.class);
    SharedPreferences prefs = targetScope.getInstance(android.content.SharedPreferences.class);
    return new CurrentCustomerV3Repository(gson, prefs);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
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
