/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.root;

import toothpick.Factory;
import toothpick.Scope;

public final class RootFlow$Deps__Factory implements Factory<com.privovik.squire.screens.root.RootFlow.Deps> {
  @Override
  public com.privovik.squire.screens.root.RootFlow.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.root.RootFlow.Inputs inputs = (com.privovik.squire.screens.root.RootFlow.Inputs) targetScope.getInstance(com.privovik.squire.screens.root.RootFlow.Inputs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer mapViewInitializer = (com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer.class);
    com.privovik.common.remoteconfig.ConfigProvider configProvider = (com.privovik.common.remoteconfig.ConfigProvider) targetScope.getInstance(com.privovik.common.remoteconfig.ConfigProvider.class);
    com.privovik.squire.data.auth.AuthorizationFeature authorizationFeature = (com.privovik.squire.data.auth.AuthorizationFeature) targetScope.getInstance(com.privovik.squire.data.auth.AuthorizationFeature.class);
    com.privovik.squire.screens.home.main_flow.HomeMainFlow.Inputs homeMainFlowInputs = (com.privovik.squire.screens.home.main_flow.HomeMainFlow.Inputs) targetScope.getInstance(com.privovik.squire.screens.home.main_flow.HomeMainFlow.Inputs.class);
    com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Inputs accountDeletionInputs = (com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Inputs) targetScope.getInstance(com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Inputs.class);
    com.privovik.squire.screens.splash.SplashInputs splashInputs = (com.privovik.squire.screens.splash.SplashInputs) targetScope.getInstance(com.privovik.squire.screens.splash.SplashInputs.class);
    com.privovik.squire.screens.splash.SplashOutputs splashOutputs = (com.privovik.squire.screens.splash.SplashOutputs) targetScope.getInstance(com.privovik.squire.screens.splash.SplashOutputs.class);
    com.privovik.squire.data.network.di.providers.Maintenance503Notifier maintenance503Notifier = (com.privovik.squire.data.network.di.providers.Maintenance503Notifier) targetScope.getInstance(com.privovik.squire.data.network.di.providers.Maintenance503Notifier.class);
    com.privovik.squire.data.network.di.providers.Maintenance503Notifier auth = (com.privovik.squire.data.network.di.providers.Maintenance503Notifier) targetScope.getInstance(com.privovik.squire.data.network.di.providers.Maintenance503Notifier.class);
    com.privovik.squire.data.network.di.providers.Auth401Notifier auth401Notifier = (com.privovik.squire.data.network.di.providers.Auth401Notifier) targetScope.getInstance(com.privovik.squire.data.network.di.providers.Auth401Notifier.class);
    com.privovik.squire.screens.surveys.headless.NpsSurveyHelper npsSurveyHelper = (com.privovik.squire.screens.surveys.headless.NpsSurveyHelper) targetScope.getInstance(com.privovik.squire.screens.surveys.headless.NpsSurveyHelper.class);
    return new com.privovik.squire.screens.root.RootFlow.Deps(inputs, router, alertShowerInputs, errorDelegate, mapViewInitializer, configProvider, authorizationFeature, homeMainFlowInputs, accountDeletionInputs, splashInputs, splashOutputs, maintenance503Notifier, auth, auth401Notifier, npsSurveyHelper);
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
