/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.splash;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new Splash.Deps from the splash controller, the app version and the Play Core
 * AppUpdateManager held by the given scope. Each one is looked up by its class with no name.
 */
public final class Splash$Deps__Factory implements Factory<com.privovik.splash.Splash.Deps> {
  @Override
  public com.privovik.splash.Splash.Deps createInstance(Scope scope) {
    // The scope passed in is used as it is, because getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    com.privovik.splash.SplashController splashController = (com.privovik.splash.SplashController) targetScope.getInstance(com.privovik.splash.SplashController.class);
    com.privovik.common.AppVersion appVersion = (com.privovik.common.AppVersion) targetScope.getInstance(com.privovik.common.AppVersion.class);
    com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) targetScope.getInstance(com.google.android.play.core.appupdate.AppUpdateManager.class);
    return new com.privovik.splash.Splash.Deps(splashController, appVersion, appUpdateManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so Deps declares no scope, singleton or releasable annotation, and
   * no provider of it is marked singleton or releasable.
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
