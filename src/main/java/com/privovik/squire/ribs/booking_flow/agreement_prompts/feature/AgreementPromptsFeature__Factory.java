/*
 * Creates an AgreementPromptsFeature for Toothpick from a single List resolved in the scope passed
 * in. No annotation flag is set, so a new feature is built per request.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.feature;

import java.util.List;

import toothpick.Factory;
import toothpick.Scope;

public final class AgreementPromptsFeature__Factory implements Factory<AgreementPromptsFeature> {
  @Override
  public AgreementPromptsFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The List is requested by raw type with no name, so the feature receives whichever List is
    // bound that way in the scope.
    List presentation = targetScope.getInstance(List.class);
    AgreementPromptsFeature agreementPromptsFeature = new AgreementPromptsFeature(presentation);
    return agreementPromptsFeature;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
