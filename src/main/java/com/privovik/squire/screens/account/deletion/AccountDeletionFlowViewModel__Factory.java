/*
 * Toothpick factory that builds an AccountDeletionFlowViewModel from a SavedStateHandle and the
 * flow's Deps, both resolved from the scope passed in. getTargetScope returns that scope
 * unchanged, so both lookups use the caller's bindings. Every annotation query returns false, so
 * the factory declares no scope, singleton or releasable behaviour.
 */
package com.privovik.squire.screens.account.deletion;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountDeletionFlowViewModel__Factory implements Factory<AccountDeletionFlowViewModel> {
  @Override
  public AccountDeletionFlowViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle handle = targetScope.getInstance(SavedStateHandle.class);
    AccountDeletionFlow.Deps deps = targetScope.getInstance(AccountDeletionFlow.Deps.class);
    return new AccountDeletionFlowViewModel(handle, deps);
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
