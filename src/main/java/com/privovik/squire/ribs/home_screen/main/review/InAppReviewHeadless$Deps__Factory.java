/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds an InAppReviewHeadless.Deps by fetching each of its five constructor arguments from the
 * scope returned by getTargetScope and casting it to its declared type. That scope is the caller's
 * own, and each annotation flag below reports false, so Toothpick treats Deps as an unscoped
 * class.
 */
public final class InAppReviewHeadless$Deps__Factory implements Factory<com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless.Deps> {
  @Override
  public com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless.Deps createInstance(Scope scope) {
    // Each lookup below goes through this scope, so a dependency bound only in an unrelated scope
    // is not found.
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs popUpMessagesHeadlessInputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs.class);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs popUpMessagesHeadlessOutputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs.class);
    com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper inAppReviewHelper = (com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper) targetScope.getInstance(com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper.class);
    com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless.Inputs inputs = (com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless.Inputs) targetScope.getInstance(com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless.Inputs.class);
    // The arguments are passed in the order of the Deps constructor's parameters; the two pop-up
    // message channels share a type family but are distinct types, so swapping them would not
    // compile.
    return new com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless.Deps(application, popUpMessagesHeadlessInputs, popUpMessagesHeadlessOutputs, inAppReviewHelper, inputs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means Deps is built wherever it is requested, not in a
    // fixed annotated scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // Neither this flag nor the four after it is set, so no singleton or releasable caching is
    // requested for Deps.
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
