/*
 * Toothpick factory for CardEntryViewModel that takes a SavedStateHandle and CardEntry.Deps from
 * the scope passed in. Creation fails unless that scope or a parent binds both types.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class CardEntryViewModel__Factory implements Factory<CardEntryViewModel> {
  public CardEntryViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new CardEntryViewModel(targetScope.getInstance(SavedStateHandle.class), targetScope.getInstance(CardEntry.Deps.class));
  }

  /**
   * All flags are false, so the view model is neither scoped nor cached and each request creates a
   * new one.
   */
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }
}
