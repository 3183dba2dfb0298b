/*
 * Toothpick factory for CreateAccountFeature, which takes no dependencies: createInstance ignores
 * the scope and constructs a new feature on every call. Every annotation flag is false, and
 * getTargetScope hands back the scope it receives unchanged.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CreateAccountFeature__Factory implements Factory<CreateAccountFeature> {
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
  public CreateAccountFeature createInstance(Scope scope) {
    return new CreateAccountFeature();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
