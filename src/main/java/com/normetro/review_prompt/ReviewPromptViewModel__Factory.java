/*
 * Toothpick's factory for ReviewPromptViewModel (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.normetro.review_prompt;

import toothpick.Factory;
import toothpick.Scope;

public final class ReviewPromptViewModel__Factory implements Factory<com.normetro.review_prompt.ReviewPromptViewModel> {
  @Override
  public com.normetro.review_prompt.ReviewPromptViewModel createInstance(Scope scope) {
    // Lookups go to the scope passed in, because getTargetScope hands it back unchanged.
    Scope targetScope = getTargetScope(scope);
    // Deps is resolved through that same scope, so the view model gets whatever Deps the scope
    // supplies, built in turn by its own factory when not bound directly.
    com.normetro.review_prompt.ReviewPrompt.Deps deps = (com.normetro.review_prompt.ReviewPrompt.Deps) targetScope.getInstance(com.normetro.review_prompt.ReviewPrompt.Deps.class);
    return new com.normetro.review_prompt.ReviewPromptViewModel(deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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

  /**
   * Every annotation flag is false, so the view model is marked neither scoped, singleton nor
   * releasable for Toothpick.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
