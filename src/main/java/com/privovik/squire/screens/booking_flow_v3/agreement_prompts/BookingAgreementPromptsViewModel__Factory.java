/*
 * Toothpick factory for the booking agreement prompts view model. createInstance resolves the
 * scope via getTargetScope, which returns the scope it was given, then looks up SavedStateHandle
 * and BookingAgreementPrompts.Deps there and passes both to the constructor. Every annotation
 * query returns false, so no scope, singleton or releasable annotation is reported.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that resolves SavedStateHandle and BookingAgreementPrompts.Deps from the given scope and
 * constructs a fresh view model on every call.
 */
public final class BookingAgreementPromptsViewModel__Factory
    implements Factory<BookingAgreementPromptsViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public BookingAgreementPromptsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both constructor arguments come from this one scope; the factory has no other source for
    // them.
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingAgreementPrompts.Deps deps = targetScope.getInstance(BookingAgreementPrompts.Deps.class);
    return new BookingAgreementPromptsViewModel(savedStateHandle, deps);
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
