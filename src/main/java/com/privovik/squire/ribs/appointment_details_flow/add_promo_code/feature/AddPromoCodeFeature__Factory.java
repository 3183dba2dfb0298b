/*
 * Builds AddPromoCodeFeature for the Toothpick injector from the appointment being validated and
 * the appointment repository, both resolved from the scope passed to createInstance. Every
 * annotation flag returns false, so each request builds a new feature instead of reusing one.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature;

import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;

import toothpick.Factory;
import toothpick.Scope;

public final class AddPromoCodeFeature__Factory implements Factory<AddPromoCodeFeature> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPromoCodeFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppointmentForValidation param1 = targetScope.getInstance(com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation.class);
    AppointmentRepository param2 = targetScope.getInstance(com.privovik.squire.data.repositories.AppointmentRepository.class);
    // Arguments go in constructor order, with the appointment to validate first and the repository
    // second.
    return new AddPromoCodeFeature(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
