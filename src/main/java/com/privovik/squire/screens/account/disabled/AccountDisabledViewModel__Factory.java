/*
 * Supplies view models for the disabled-account screen to the Toothpick injector. createInstance
 * resolves its scope through getTargetScope, which hands back the scope passed in, then builds the
 * view model from two lookups in that scope. Every has...Annotation method returns false,
 * reporting no scope, singleton or releasable annotation for this type.
 */
package com.privovik.squire.screens.account.disabled;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that resolves SavedStateHandle and AccountDisabled.Deps from the given scope and returns a
 * new view model each call.
 */
public final class AccountDisabledViewModel__Factory implements Factory<AccountDisabledViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AccountDisabledViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SavedStateHandle is not created here; it must already be obtainable from the scope, and it
    // is looked up before Deps.
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    AccountDisabled.Deps deps = targetScope.getInstance(AccountDisabled.Deps.class);
    return new AccountDisabledViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
