/*
 * Tells Toothpick how to build an ActivityResultProvider: createInstance calls its no-argument
 * constructor and looks nothing up, so any scope passed in can serve it.
 */
package com.privovik.squire.android.main;

import toothpick.Factory;
import toothpick.Scope;

public final class ActivityResultProvider__Factory implements Factory<ActivityResultProvider> {
  @Override
  public ActivityResultProvider createInstance(Scope scope) {
    ActivityResultProvider activityResultProvider = new ActivityResultProvider();
    return activityResultProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so this factory asks Toothpick for no singleton, scope binding or
   * release handling; any reuse of an instance has to come from the binding itself.
   */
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
