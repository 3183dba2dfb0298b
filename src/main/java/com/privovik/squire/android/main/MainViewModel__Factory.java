/*
 * Builds a MainViewModel through its two-argument constructor, taking both arguments from the
 * target scope: the SavedStateHandle instance and the Main.Deps instance.
 */
package com.privovik.squire.android.main;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class MainViewModel__Factory implements Factory<MainViewModel> {
  @Override
  public MainViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups use the same scope, and the values go to the constructor in this order. If
    // either binding is missing, creation stops before the constructor runs.
    SavedStateHandle state = (SavedStateHandle) targetScope.getInstance(SavedStateHandle.class);
    Main.Deps deps = (Main.Deps) targetScope.getInstance(Main.Deps.class);
    MainViewModel mainViewModel = new MainViewModel(state, deps);
    return mainViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, whether a view model is reused depends only on how the scope binds
   * MainViewModel.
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
