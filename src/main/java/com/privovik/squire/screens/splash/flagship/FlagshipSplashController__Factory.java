/*
 * Builds a FlagshipSplashController by pulling nine collaborators out of the scope Toothpick
 * passes in and handing them to its constructor. Every annotation flag reports false and the
 * target scope is the one given, so each request yields a new controller wired from that same
 * scope.
 */
package com.privovik.squire.screens.splash.flagship;

import com.privovik.common.AppVersion;
import com.privovik.common.remoteconfig.ConfigProvider;
import com.privovik.common.remoteconfig.InitializableRemoteConfig;
import com.privovik.splash.forceupdate.ForceUpdateApi;
import com.privovik.splash.forceupdate.ForceUpdateStorage;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.screens.splash.SplashInputs;
import com.privovik.squire.screens.splash.SplashOutputs;

import toothpick.Factory;
import toothpick.Scope;

import com.github.terrakok.cicerone.Router;

public final class FlagshipSplashController__Factory implements Factory<FlagshipSplashController> {
  @Override
  public FlagshipSplashController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor's parameter order. Only the Router is fetched by name, so
    // that lookup succeeds only if a Router is bound under that exact qualifier string in this
    // scope or one of its parents.
    FlagshipSplashController controller = new FlagshipSplashController(
    targetScope.getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation"),
    targetScope.getInstance(ConfigProvider.class),
    targetScope.getInstance(ForceUpdateApi.class),
    targetScope.getInstance(ForceUpdateStorage.class),
    targetScope.getInstance(ErrorDelegate.class),
    targetScope.getInstance(SplashInputs.class),
    targetScope.getInstance(SplashOutputs.class),
    targetScope.getInstance(AppVersion.class),
    targetScope.getInstance(InitializableRemoteConfig.class)    );
    return controller;
  }
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
  /**
   * Returning the scope unchanged means no annotation moves resolution to another scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
