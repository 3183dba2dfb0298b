/*
 * Builds DebugPanelActivity objects for toothpick. Each createInstance call makes a new activity,
 * then runs the member injector on it with the scope it was given, because getTargetScope returns
 * that same scope. Every annotation query answers false, so no instance is kept as a singleton or
 * tied to a scope.
 */
package com.privovik.debugpanel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugPanelActivity__Factory implements Factory<DebugPanelActivity> {

  /**
   * One injector, created with the factory, serves every createInstance call.
   */
  private MemberInjector<DebugPanelActivity> memberInjector = new DebugPanelActivity__MemberInjector();

  @Override
  public DebugPanelActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DebugPanelActivity debugPanelActivity = new DebugPanelActivity();
    memberInjector.inject(debugPanelActivity, targetScope);
    return debugPanelActivity;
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
