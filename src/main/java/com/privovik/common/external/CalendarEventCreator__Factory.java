/*
 * Creates a CalendarEventCreator for Toothpick, passing it the CurrentActivityWatcher found in the
 * caller's scope. No annotation flag is set, so the instance is not marked singleton or
 * releasable.
 */
package com.privovik.common.external;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CalendarEventCreator__Factory implements Factory<CalendarEventCreator> {
  @Override @SuppressWarnings("unchecked")
  public CalendarEventCreator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The watcher must be resolvable from this scope at the moment of creation.
    return new CalendarEventCreator(targetScope.getInstance(com.privovik.common.activity.CurrentActivityWatcher.class));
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
