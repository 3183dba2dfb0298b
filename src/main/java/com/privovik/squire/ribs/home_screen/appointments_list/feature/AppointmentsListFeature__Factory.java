/*
 * Supplies Toothpick with an AppointmentsListFeature built around the AppointmentRepository taken
 * from the scope it receives. getTargetScope returns that same scope and every annotation flag is
 * false, so each createInstance call yields a fresh feature.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.feature;

import com.privovik.squire.data.repositories.AppointmentRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentsListFeature__Factory implements Factory<AppointmentsListFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentsListFeature createInstance(Scope scope) {
    // The target scope is just the incoming one, so the repository is resolved from whichever
    // scope asked for the feature.
    Scope targetScope = getTargetScope(scope);
    return
        new AppointmentsListFeature(
            (AppointmentRepository) targetScope.getInstance(com.privovik.squire.data.repositories.AppointmentRepository.class)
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
