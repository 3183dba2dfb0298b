/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingConfirm$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmArgs args = (com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Inputs.class);
    com.privovik.squire.data.auth.AuthorizationFeature authFeature = (com.privovik.squire.data.auth.AuthorizationFeature) targetScope.getInstance(com.privovik.squire.data.auth.AuthorizationFeature.class);
    com.privovik.squire.data.features.customers.CurrentCustomerV3Repository currentCustomerV3Repository = (com.privovik.squire.data.features.customers.CurrentCustomerV3Repository) targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository.class);
    com.privovik.squire.data.features.customers.CustomersRepository customersRepository = (com.privovik.squire.data.features.customers.CustomersRepository) targetScope.getInstance(com.privovik.squire.data.features.customers.CustomersRepository.class);
    com.privovik.squire.data.features.cart.CartRepository cartRepository = (com.privovik.squire.data.features.cart.CartRepository) targetScope.getInstance(com.privovik.squire.data.features.cart.CartRepository.class);
    com.privovik.squire.data.features.appointments.AppointmentsRepository appointmentsRepository = (com.privovik.squire.data.features.appointments.AppointmentsRepository) targetScope.getInstance(com.privovik.squire.data.features.appointments.AppointmentsRepository.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.GooglePayService googlePayService = (com.privovik.squire.data.GooglePayService) targetScope.getInstance(com.privovik.squire.data.GooglePayService.class);
    com.privovik.squire.android.main.ActivityResultProvider activityResult = (com.privovik.squire.android.main.ActivityResultProvider) targetScope.getInstance(com.privovik.squire.android.main.ActivityResultProvider.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.ParentListener.class);
    com.privovik.common.remoteconfig.ConfigProvider configProvider = (com.privovik.common.remoteconfig.ConfigProvider) targetScope.getInstance(com.privovik.common.remoteconfig.ConfigProvider.class);
    com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Inputs bookingPromoCodeInputs = (com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode.Inputs.class);
    return new com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Deps(args, router, inputs, authFeature, currentCustomerV3Repository, customersRepository, cartRepository, appointmentsRepository, errorDelegate, alertShowerInputs, googlePayService, activityResult, currentScreenInput, parentListener, configProvider, bookingPromoCodeInputs);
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
