/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingThankYou$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.ParentListener.class);
    com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs bookingThankYouArgs = (com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs.class);
    com.privovik.common.external.CalendarEventCreator calendarEventCreator = (com.privovik.common.external.CalendarEventCreator) targetScope.getInstance(com.privovik.common.external.CalendarEventCreator.class);
    com.privovik.common.external.MapsNavigator mapsNavigator = (com.privovik.common.external.MapsNavigator) targetScope.getInstance(com.privovik.common.external.MapsNavigator.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) targetScope.getInstance(android.content.ClipboardManager.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    return new com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Deps(router, inputs, parentListener, bookingThankYouArgs, calendarEventCreator, mapsNavigator, alertShowerInputs, clipboardManager, currentScreenInput);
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
