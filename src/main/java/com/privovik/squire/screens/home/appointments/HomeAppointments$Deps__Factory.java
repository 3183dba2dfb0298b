/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.home.appointments;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each call builds a new HomeAppointments.Deps from nine scope lookups. The flags below all answer
 * false, so no scope or singleton is declared for it.
 */
public final class HomeAppointments$Deps__Factory implements Factory<com.privovik.squire.screens.home.appointments.HomeAppointments.Deps> {
  @Override
  public com.privovik.squire.screens.home.appointments.HomeAppointments.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // HomeAppointmentsFragment.modules binds the fragment's args instance under
    // HomeAppointmentsArgs, which is what this lookup finds.
    com.privovik.squire.screens.home.appointments.data.HomeAppointmentsArgs args = (com.privovik.squire.screens.home.appointments.data.HomeAppointmentsArgs) targetScope.getInstance(com.privovik.squire.screens.home.appointments.data.HomeAppointmentsArgs.class);
    // This Router is looked up under the name com.privovik.squire.utils.mvu.FlowNavigation. Only a
    // Router bound with that exact name matches, so an unnamed Router in the same scope is not
    // used here.
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
    // This lookup and the six after it are by type alone, with no name.
    com.privovik.squire.screens.home.appointments.HomeAppointments.Inputs inputs = (com.privovik.squire.screens.home.appointments.HomeAppointments.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.appointments.HomeAppointments.Inputs.class);
    com.privovik.squire.screens.home.appointments.HomeAppointments.ParentListener parentListener = (com.privovik.squire.screens.home.appointments.HomeAppointments.ParentListener) targetScope.getInstance(com.privovik.squire.screens.home.appointments.HomeAppointments.ParentListener.class);
    com.privovik.squire.android.app.BrandInfoProvider brandInfoProvider = (com.privovik.squire.android.app.BrandInfoProvider) targetScope.getInstance(com.privovik.squire.android.app.BrandInfoProvider.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.features.appointments.AppointmentsRepository appointmentsRepository = (com.privovik.squire.data.features.appointments.AppointmentsRepository) targetScope.getInstance(com.privovik.squire.data.features.appointments.AppointmentsRepository.class);
    com.privovik.common.analytics.AnalyticsService analyticsService = (com.privovik.common.analytics.AnalyticsService) targetScope.getInstance(com.privovik.common.analytics.AnalyticsService.class);
    // The nine values are passed in the parameter order of the Deps constructor. A binding missing
    // for any one of them stops the view model from being built.
    return new com.privovik.squire.screens.home.appointments.HomeAppointments.Deps(args, router, inputs, parentListener, brandInfoProvider, errorDelegate, alertShowerInputs, appointmentsRepository, analyticsService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves in the scope passed in, with no move to a parent scope.
    return scope;
  }

  /**
   * This and the four flags after it all answer false, so Deps is created unscoped.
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
