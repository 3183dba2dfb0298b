/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.home.main_flow;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeMainFlow$Deps__Factory implements Factory<com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps> {
  @Override
  public com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.home.main_flow.HomeMainFlow.Inputs inputs = (com.privovik.squire.screens.home.main_flow.HomeMainFlow.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.main_flow.HomeMainFlow.Inputs.class);
    com.privovik.squire.screens.home.main_flow.HomeMainFlow.ParentListener parentListener = (com.privovik.squire.screens.home.main_flow.HomeMainFlow.ParentListener) targetScope.getInstance(com.privovik.squire.screens.home.main_flow.HomeMainFlow.ParentListener.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.features.appointments.AppointmentsRepository appointmentsRepository = (com.privovik.squire.data.features.appointments.AppointmentsRepository) targetScope.getInstance(com.privovik.squire.data.features.appointments.AppointmentsRepository.class);
    com.privovik.common.analytics.AnalyticsService analyticsService = (com.privovik.common.analytics.AnalyticsService) targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    com.privovik.squire.data.features.customers.CurrentCustomerV3Repository customerV3Repository = (com.privovik.squire.data.features.customers.CurrentCustomerV3Repository) targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository.class);
    com.privovik.squire.data.features.customers.CustomersRepository customersRepository = (com.privovik.squire.data.features.customers.CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class);
    com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper inAppReviewHelper = (com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper) targetScope.getInstance(com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper.class);
    com.privovik.squire.screens.surveys.headless.NpsSurveyHelper npsSurveyHelper = (com.privovik.squire.screens.surveys.headless.NpsSurveyHelper) targetScope.getInstance(com.privovik.squire.screens.surveys.headless.NpsSurveyHelper.class);
    com.privovik.squire.data.auth.AuthorizationFeature authorizationFeature = (com.privovik.squire.data.auth.AuthorizationFeature) targetScope.getInstance(com.privovik.squire.data.auth.AuthorizationFeature.class);
    com.privovik.squire.data.GooglePlayReferrerService referrerService = (com.privovik.squire.data.GooglePlayReferrerService) targetScope.getInstance(com.privovik.squire.data.GooglePlayReferrerService.class);
    android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) targetScope.getInstance(android.content.SharedPreferences.class);
    com.privovik.squire.screens.home.locations.HomeLocations.Inputs homeLocationsInputs = (com.privovik.squire.screens.home.locations.HomeLocations.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.locations.HomeLocations.Inputs.class);
    com.privovik.squire.screens.home.appointments.HomeAppointments.Inputs homeAppointmentsInputs = (com.privovik.squire.screens.home.appointments.HomeAppointments.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.appointments.HomeAppointments.Inputs.class);
    com.privovik.common.external.EmailCreator emailCreator = (com.privovik.common.external.EmailCreator) targetScope.getInstance(com.privovik.common.external.EmailCreator.class);
    return new com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps(router, inputs, parentListener, errorDelegate, alertShowerInputs, appointmentsRepository, analyticsService, customerV3Repository, customersRepository, inAppReviewHelper, npsSurveyHelper, authorizationFeature, referrerService, sharedPreferences, homeLocationsInputs, homeAppointmentsInputs, emailCreator);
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
