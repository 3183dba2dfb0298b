package com.privovik.squire.screens.account.deletion.typeselection;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that builds a new view model from the scope it is asked with, taking the SavedStateHandle
 * handle and the screen's Deps from that same scope.
 */
public final class AccountDeletionTypeSelectionViewModel__Factory implements Factory<AccountDeletionTypeSelectionViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AccountDeletionTypeSelectionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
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
