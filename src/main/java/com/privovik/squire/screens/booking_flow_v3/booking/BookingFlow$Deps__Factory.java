/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingFlow$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs bookingFlowArgs = (com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.github.terrakok.cicerone.Router overlayRouter = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay");
    com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs toolbarInputs = (com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ToolbarInputs.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput overlayShowingInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput.class);
    com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Inputs bookingCartInputs = (com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Inputs bookingCartV2Inputs = (com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Inputs bookingProcessingInputs = (com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs bookingThankYouInputs = (com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Inputs bookingBookingConfirmationFlowInputs = (com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Inputs.class);
    com.privovik.squire.data.features.appointments.AppointmentsRepository appointmentsRepository = (com.privovik.squire.data.features.appointments.AppointmentsRepository) targetScope.getInstance(com.privovik.squire.data.features.appointments.AppointmentsRepository.class);
    com.privovik.squire.data.features.barbers.BarbersRepository barbersRepository = (com.privovik.squire.data.features.barbers.BarbersRepository) targetScope.getInstance(com.privovik.squire.data.features.barbers.BarbersRepository.class);
    com.privovik.squire.data.features.services.ServicesRepository servicesRepository = (com.privovik.squire.data.features.services.ServicesRepository) targetScope.getInstance(com.privovik.squire.data.features.services.ServicesRepository.class);
    com.privovik.squire.data.features.appointments.waiting_lists.WaitingListsRepository waitingListsRepository = (com.privovik.squire.data.features.appointments.waiting_lists.WaitingListsRepository) targetScope.getInstance(com.privovik.squire.data.features.appointments.waiting_lists.WaitingListsRepository.class);
    com.privovik.squire.data.features.customers.CurrentCustomerV3Repository currentCustomerV3Repository = (com.privovik.squire.data.features.customers.CurrentCustomerV3Repository) targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository.class);
    com.privovik.squire.data.features.customers.CustomersRepository customersRepository = (com.privovik.squire.data.features.customers.CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class);
    com.privovik.squire.data.features.cart.CartRepository cartRepository = (com.privovik.squire.data.features.cart.CartRepository) targetScope.getInstance(com.privovik.squire.data.features.cart.CartRepository.class);
    com.privovik.squire.data.features.consent.ConsentV3Repository consentV3Repository = (com.privovik.squire.data.features.consent.ConsentV3Repository) targetScope.getInstance(com.privovik.squire.data.features.consent.ConsentV3Repository.class);
    com.privovik.squire.data.auth.AuthorizationFeature authFeature = (com.privovik.squire.data.auth.AuthorizationFeature) targetScope.getInstance(com.privovik.squire.data.auth.AuthorizationFeature.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Inputs bookingMapInputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs chooseALocationInputs = (com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation.Inputs.class);
    com.privovik.common.remoteconfig.ConfigProvider configProvider = (com.privovik.common.remoteconfig.ConfigProvider) targetScope.getInstance(com.privovik.common.remoteconfig.ConfigProvider.class);
    return new com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Deps(bookingFlowArgs, router, overlayRouter, toolbarInputs, currentScreenInput, overlayShowingInput, bookingCartInputs, bookingCartV2Inputs, bookingProcessingInputs, bookingThankYouInputs, bookingBookingConfirmationFlowInputs, appointmentsRepository, barbersRepository, servicesRepository, waitingListsRepository, currentCustomerV3Repository, customersRepository, cartRepository, consentV3Repository, authFeature, alertShowerInputs, errorDelegate, parentListener, bookingMapInputs, chooseALocationInputs, configProvider);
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
