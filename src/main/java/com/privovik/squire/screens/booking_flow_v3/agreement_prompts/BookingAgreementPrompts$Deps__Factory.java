/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick builds BookingAgreementPrompts.Deps through this factory whenever Deps is injected.
 */
public final class BookingAgreementPrompts$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.Deps createInstance(Scope scope) {
    // The target scope is the requesting one, so the lookups below resolve there or in its
    // parents; in the prompts screen, BookingAgreementPromptsModule binds the args there.
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs args = (com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs.class);
    // This is the unnamed Router binding; a Router bound under a name, such as the BookingOverlay
    // one in the booking flow, is not taken here.
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.ParentListener.class);
    // The three values go to the constructor by position, so a change to its parameters must be
    // matched here.
    return new com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.Deps(args, router, parentListener);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks answer false: Deps is unscoped, so a new one is built for each
   * injection and none is kept in a scope.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
