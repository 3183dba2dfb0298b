/*
 * Toothpick factory that builds an AccountDeletionActionViewModel from a SavedStateHandle and
 * AccountDeletionAction.Deps, both fetched from the given scope, which getTargetScope returns
 * unchanged. Every annotation query returns false, so the factory declares no scope, singleton or
 * releasable behaviour.
 */
package com.privovik.squire.screens.account.deletion.action;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountDeletionActionViewModel__Factory implements Factory<AccountDeletionActionViewModel> {
  @Override
  public AccountDeletionActionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups must resolve in this scope before the view model can be constructed; they run
    // in the order the constructor takes them.
    SavedStateHandle handle = targetScope.getInstance(SavedStateHandle.class);
    AccountDeletionAction.Deps deps = targetScope.getInstance(AccountDeletionAction.Deps.class);
    return new AccountDeletionActionViewModel(handle, deps);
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
