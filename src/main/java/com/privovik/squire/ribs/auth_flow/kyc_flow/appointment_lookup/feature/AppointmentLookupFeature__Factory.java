package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature;

import com.privovik.squire.android.main.CanShowError;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that assembles an AppointmentLookupFeature from three dependencies found in
 * the requesting scope: an appointment repository, an error handler and a customer repository.
 * They are looked up one after another and passed to the constructor in the same order.
 */
public final class AppointmentLookupFeature__Factory implements Factory<AppointmentLookupFeature> {
  @SuppressWarnings("unchecked")
  @Override
  public AppointmentLookupFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppointmentRepository appointmentRepository = targetScope.getInstance(AppointmentRepository.class);
    // The error handler is requested through the CanShowError type, so the feature gets whatever
    // the scope binds to that type.
    CanShowError errorHandler = targetScope.getInstance(CanShowError.class);
    CustomerRepository customerRepository = targetScope.getInstance(CustomerRepository.class);
    // Argument order must match the constructor's parameter order: appointment repository, error
    // handler, customer repository.
    return new AppointmentLookupFeature(
      appointmentRepository,
      errorHandler,
      customerRepository
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With every flag false, the factory asks Toothpick for no scoping, singleton caching or
   * release.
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
