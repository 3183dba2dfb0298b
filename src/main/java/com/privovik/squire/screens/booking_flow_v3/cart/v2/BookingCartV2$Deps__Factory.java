/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingCartV2$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Inputs inputs = (com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Inputs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Inputs.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput currentScreenInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput.class);
    com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput overlayShowingInput = (com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.booking.data.OverlayShowingInput.class);
    com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.ParentListener parentListener = (com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.ParentListener) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.ParentListener.class);
    return new com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.Deps(inputs, currentScreenInput, overlayShowingInput, parentListener);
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
