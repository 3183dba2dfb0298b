/*
 * Gives Toothpick an AppointmentsFeature built from the AppointmentRepository and
 * BrandInfoProvider found in the scope passed to createInstance. The incoming scope is used
 * directly and every annotation flag is false, so each call constructs a separate feature rather
 * than declaring a shared one.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.feature;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.repositories.AppointmentRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentsFeature__Factory implements Factory<AppointmentsFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentsFeature createInstance(Scope scope) {
    // Both dependencies are resolved from this one scope, in the constructor's parameter order.
    Scope targetScope = getTargetScope(scope);
    return
        new AppointmentsFeature(
            (AppointmentRepository) targetScope.getInstance(com.privovik.squire.data.repositories.AppointmentRepository.class)
            , (BrandInfoProvider) targetScope.getInstance(com.privovik.squire.android.app.BrandInfoProvider.class)
        );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
