/*
 * Toothpick factory that builds a RescheduleFeature. It looks up an AppointmentsApi in the scope
 * it is asked from and passes it to the constructor.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.feature;

import com.privovik.squire.data.network.apis.AppointmentsApi;

import toothpick.Factory;
import toothpick.Scope;

public final class RescheduleFeature__Factory implements Factory<RescheduleFeature> {
  @SuppressWarnings("unchecked")
  @Override
  public RescheduleFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppointmentsApi appointmentsApi = targetScope.getInstance(AppointmentsApi.class);
    return new RescheduleFeature(
      appointmentsApi
      );
  }

  /**
   * The target scope is the requesting scope itself, so AppointmentsApi must be resolvable from it
   * or from a scope above it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Every annotation flag returns false, so this factory asks Toothpick for no scoping, singleton
   * caching or release.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
