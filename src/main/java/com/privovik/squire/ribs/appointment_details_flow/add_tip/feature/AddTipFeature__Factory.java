/*
 * Builds AddTipFeature for the Toothpick injector from an AppointmentRepository and a
 * CanShowError, both looked up in the scope the factory is given. The target scope is that same
 * scope. Every annotation flag is false, so the feature is not marked as scoped, singleton or
 * releasable.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.feature;

import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.repositories.AppointmentRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AddTipFeature__Factory implements Factory<AddTipFeature> {
  @Override
  public AddTipFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor order: the repository first, then the error handler.
    return new AddTipFeature(
        targetScope.<AppointmentRepository>getInstance(AppointmentRepository.class),
        targetScope.<CanShowError>getInstance(CanShowError.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
