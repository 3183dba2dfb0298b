/*
 * Builds a SquireMessagingService in two steps. The no-argument constructor runs first, and then
 * SquireMessagingService__MemberInjector writes its injected fields from the same target scope.
 * Those fields are written only in the second step, so nothing should rely on them before inject
 * returns.
 */
package com.privovik.squire.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquireMessagingService__Factory implements Factory<SquireMessagingService> {
  /**
   * A single injector is kept per factory and reused for every service this factory creates.
   */
  private MemberInjector<SquireMessagingService> memberInjector = new SquireMessagingService__MemberInjector();

  @Override
  public SquireMessagingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SquireMessagingService squireMessagingService = new SquireMessagingService();
    memberInjector.inject(squireMessagingService, targetScope);
    return squireMessagingService;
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
