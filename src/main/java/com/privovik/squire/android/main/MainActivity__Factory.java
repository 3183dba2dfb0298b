/*
 * Builds a MainActivity for Toothpick in two steps. The no-argument constructor runs first, and
 * then MainActivity__MemberInjector writes the injected fields from the scope. The injector has to
 * run after construction because it sets fields on the finished object.
 */
package com.privovik.squire.android.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {
  /**
   * One injector is created per factory and reused for every activity this factory builds.
   */
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override
  public MainActivity createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so the fields resolve from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    memberInjector.inject(mainActivity, targetScope);
    return mainActivity;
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
