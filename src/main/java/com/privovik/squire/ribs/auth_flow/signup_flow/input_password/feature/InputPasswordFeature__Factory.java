package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Fresh InputPasswordFeature per request, built in the calling scope.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class InputPasswordFeature__Factory implements Factory<InputPasswordFeature> {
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public InputPasswordFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope must bind CustomerRepository, otherwise creation fails.
    com.privovik.squire.data.repositories.CustomerRepository customerRepository = targetScope.getInstance(com.privovik.squire.data.repositories.CustomerRepository.class);
    return new InputPasswordFeature(customerRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
