/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.surveys;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds Surveys.Deps from the scope it is asked on, taking each argument by its type.
 */
public final class Surveys$Deps__Factory implements Factory<com.privovik.squire.screens.surveys.Surveys.Deps> {
  @Override
  public com.privovik.squire.screens.surveys.Surveys.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The router is looked up by the name of the FlowNavigation qualifier, not by type alone, so a
    // plain Router binding is not used here.
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
    // The message comes from the SurveysFragment module, which binds the fragment's argument.
    com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage surveyCampaignPopUpMessage = (com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage) targetScope.getInstance(com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage.class);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs popUpMessagesHeadlessInputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs.class);
    com.privovik.surveys.manager.SurveysManager surveysManager = (com.privovik.surveys.manager.SurveysManager) targetScope.getInstance(com.privovik.surveys.manager.SurveysManager.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.common.analytics.AnalyticsService analyticsService = (com.privovik.common.analytics.AnalyticsService) targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    // The arguments are passed in the order Surveys.Deps declares them; if that constructor
    // changes, this call has to change with it.
    return new com.privovik.squire.screens.surveys.Surveys.Deps(router, surveyCampaignPopUpMessage, popUpMessagesHeadlessInputs, surveysManager, alertShowerInputs, errorDelegate, analyticsService);
  }

  /**
   * Looks up in the scope it is given, not in a parent or root scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With this and the four flags below all false, Toothpick does not cache the result and calls
   * createInstance each time Deps is asked for.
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
