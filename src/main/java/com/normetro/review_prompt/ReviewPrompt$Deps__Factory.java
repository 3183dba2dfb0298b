/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.normetro.review_prompt;

import toothpick.Factory;
import toothpick.Scope;

public final class ReviewPrompt$Deps__Factory implements Factory<com.normetro.review_prompt.ReviewPrompt.Deps> {
  @Override
  public com.normetro.review_prompt.ReviewPrompt.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so both dependencies are looked up in the
    // scope that asked for Deps, not in a parent or root scope.
    Scope targetScope = getTargetScope(scope);
    app.review_prompt.InAppReviewHelperContract inAppReviewHelper = (app.review_prompt.InAppReviewHelperContract) targetScope.getInstance(app.review_prompt.InAppReviewHelperContract.class);
    // The Router is requested under the name "com.normetro.review_prompt.ReviewPromptNavigation",
    // so only a Router bound with that name satisfies this lookup, not an unnamed Router binding.
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.normetro.review_prompt.ReviewPromptNavigation");
    return new com.normetro.review_prompt.ReviewPrompt.Deps(inAppReviewHelper, router);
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
   * None of the five flags is set, so Deps is marked neither scoped, singleton nor releasable for
   * Toothpick.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
