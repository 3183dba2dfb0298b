/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.android.main;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each createInstance call builds a new Main.Deps from ten objects looked up in the given scope
 * and passed in constructor order.
 */
public final class Main$Deps__Factory implements Factory<com.privovik.squire.android.main.Main.Deps> {
  @Override
  public com.privovik.squire.android.main.Main.Deps createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so every lookup below resolves in the
    // scope Toothpick calls this factory with.
    Scope targetScope = getTargetScope(scope);
    com.privovik.common.analytics.AnalyticsService analyticsService = (com.privovik.common.analytics.AnalyticsService) targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    // The Router is the only argument requested with a name. It comes from the binding named by
    // this string, which is kept apart from any unnamed Router binding, such as the one the
    // permissions Deps asks for.
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
    com.privovik.splash.SplashController splashController = (com.privovik.splash.SplashController) targetScope.getInstance(com.privovik.splash.SplashController.class);
    com.privovik.squire.android.main.LogoutRequester logoutRequester = (com.privovik.squire.android.main.LogoutRequester) targetScope.getInstance(com.privovik.squire.android.main.LogoutRequester.class);
    // DeepLinksHeadless and PopUpMessagesHeadless each supply both their Inputs and their Outputs,
    // while SurveysHeadless supplies only its Outputs.
    com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Inputs deepLinksHeadlessInputs = (com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Inputs.class);
    com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Outputs deepLinksHeadlessOutputs = (com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Outputs) targetScope.getInstance(com.privovik.squire.screens.home.deep_links.DeepLinksHeadless.Outputs.class);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs popUpMessagesHeadlessInputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs.class);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs popUpMessagesHeadlessOutputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs.class);
    com.privovik.surveys.headless.SurveysHeadless.Outputs surveysHeadlessOutputs = (com.privovik.surveys.headless.SurveysHeadless.Outputs) targetScope.getInstance(com.privovik.surveys.headless.SurveysHeadless.Outputs.class);
    // Like every argument except the Router, InAppReviewHelper is looked up by its class with no
    // name.
    com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper inAppReviewHelper = (com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper) targetScope.getInstance(com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper.class);
    // The argument order matches the Deps constructor: analytics first, then the named Router,
    // then the splash controller and logout requester, then the headless inputs and outputs, with
    // the review helper last.
    return new com.privovik.squire.android.main.Main.Deps(analyticsService, router, splashController, logoutRequester, deepLinksHeadlessInputs, deepLinksHeadlessOutputs, popUpMessagesHeadlessInputs, popUpMessagesHeadlessOutputs, surveysHeadlessOutputs, inAppReviewHelper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so Toothpick treats Deps as carrying no scope, singleton or
   * releasable annotation, and no provider of it as singleton or releasable.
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
