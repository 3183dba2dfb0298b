/*
 * Builds a BrandedSplashController for Toothpick by pulling nine collaborators from the given
 * scope and passing them to the constructor: a named cicerone Router, remote-config access,
 * force-update API and storage, an error delegate, the splash inputs and outputs, and the app
 * version. Every flag method returns false and the target scope is the caller's own, so nothing is
 * cached and each call resolves all nine again and builds a new controller.
 */
package com.privovik.squire.screens.splash.branded;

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

public final class BrandedSplashController__Factory implements Factory<BrandedSplashController> {

    @Override
    public BrandedSplashController createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The router lookup is the only named one and needs the
        // "com.privovik.squire.utils.mvu.FlowNavigation" binding, while the other eight are found
        // by type alone.
        Router create_router = targetScope.getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
        ConfigProvider create_configProvider = targetScope.getInstance(ConfigProvider.class);
        ForceUpdateApi create_forceUpdateApi = targetScope.getInstance(ForceUpdateApi.class);
        ForceUpdateStorage create_forceUpdateStorage = targetScope.getInstance(ForceUpdateStorage.class);
        ErrorDelegate create_errorDelegate = targetScope.getInstance(ErrorDelegate.class);
        SplashInputs create_splashInputs = targetScope.getInstance(SplashInputs.class);
        SplashOutputs create_splashOutputs = targetScope.getInstance(SplashOutputs.class);
        AppVersion create_appVersion = targetScope.getInstance(AppVersion.class);
        // InitializableRemoteConfig is looked up separately from ConfigProvider, and the
        // controller receives both.
        InitializableRemoteConfig create_remoteConfig = targetScope.getInstance(InitializableRemoteConfig.class);
        // The order here must match the constructor's parameter order: router, configProvider,
        // forceUpdateApi, forceUpdateStorage, errorDelegate, splashInputs, splashOutputs,
        // appVersion, remoteConfig.
        return new BrandedSplashController(create_router, create_configProvider, create_forceUpdateApi, create_forceUpdateStorage, create_errorDelegate, create_splashInputs, create_splashOutputs, create_appVersion, create_remoteConfig);
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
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
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
