/*
 * Creates an EmailCreator for Toothpick with the CurrentActivityWatcher resolved from the scope it
 * is handed; every annotation query answers false.
 */
package com.privovik.common.external;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class EmailCreator__Factory implements Factory<EmailCreator> {
  @Override @SuppressWarnings("unchecked")
  public EmailCreator createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so dependencies come from the requesting
    // scope and its parents.
    Scope targetScope = getTargetScope(scope);
    return new EmailCreator(targetScope.getInstance(com.privovik.common.activity.CurrentActivityWatcher.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
