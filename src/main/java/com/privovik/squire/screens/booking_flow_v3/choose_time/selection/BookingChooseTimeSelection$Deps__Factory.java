/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseTimeSelection$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs args = (com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs toolbarInputs = (com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs.class);
    com.privovik.squire.data.features.times.AvailabilityTimesRepository availabilityTimesRepository = (com.privovik.squire.data.features.times.AvailabilityTimesRepository) targetScope.getInstance(com.privovik.squire.data.features.times.AvailabilityTimesRepository.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    com.privovik.common.remoteconfig.ConfigProvider configProvider = (com.privovik.common.remoteconfig.ConfigProvider) targetScope.getInstance(com.privovik.common.remoteconfig.ConfigProvider.class);
    return new com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.Deps(args, router, errorDelegate, alertShowerInputs, parentListener, toolbarInputs, availabilityTimesRepository, currentScreenInput, configProvider);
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
