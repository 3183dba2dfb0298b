/*
 * Tells a Toothpick scope how to build the location details view model. createInstance takes a
 * SavedStateHandle and the screen's Deps from the scope and passes them to the constructor. Every
 * annotation flag returns false, so the binding declares no singleton, scope or releasable
 * behaviour.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingAboutLocationViewModel__Factory implements Factory<BookingAboutLocationViewModel> {

  @Override
  public BookingAboutLocationViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both lookups use the scope the caller
    // passed in.
    Scope scope2 = getTargetScope(scope);
    SavedStateHandle arg0 = scope2.getInstance(SavedStateHandle.class);
    BookingAboutLocation.Deps arg1 = scope2.getInstance(BookingAboutLocation.Deps.class);
    // Arguments keep the constructor's order: saved state first, then Deps.
    return new BookingAboutLocationViewModel(arg0, arg1);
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
