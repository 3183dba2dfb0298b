package com.privovik.squire.screens.account.deletion.typeselection;

import androidx.lifecycle.u1_2;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that builds a new view model from the scope it is asked with, taking the u1_2
 * handle and the screen's Deps from that same scope.
 */
public final class AccountDeletionTypeSelectionViewModel__Factory implements Factory<AccountDeletionTypeSelectionViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AccountDeletionTypeSelectionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    u1_2 savedStateHandle = targetScope.getInstance(u1_2.class);
    AccountDeletionTypeSelection.Deps deps = targetScope.getInstance(AccountDeletionTypeSelection.Deps.class);
    return new AccountDeletionTypeSelectionViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every has*Annotation method returns false, so Toothpick does not cache or reuse the instance
    // and each lookup builds a fresh one.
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
