/*
 * Builds the dependency bundle for the root flow by pulling each of its collaborators out of a
 * Toothpick scope, one lookup per constructor argument. The injector calls createInstance with a
 * scope. getTargetScope decides where the lookups happen, and the annotation flags tell the
 * injector how to treat the result.
 */
package com.privovik.squire.screens.root

import com.privovik.alerts.AlertShower
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.di.providers.Auth401Notifier
import com.privovik.squire.data.network.di.providers.Maintenance503Notifier
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutputs
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

class `RootFlow$Deps__Factory` : Factory<RootFlow.Deps> {

    /**
     * Every argument is looked up by its class in the same target scope before the Deps
     * constructor runs, so if any lookup throws, no Deps is returned.
     */
    override fun createInstance(scope: Scope): RootFlow.Deps {
        val targetScope = getTargetScope(scope)

        return RootFlow.Deps(
            inputs = targetScope.getInstance(RootFlow.Inputs::class.java),
            router = targetScope.getInstance(Router::class.java),
            alertShowerInputs = targetScope.getInstance(AlertShower.Inputs::class.java),
            errorDelegate = targetScope.getInstance(ErrorDelegate::class.java),
            mapViewInitializer = targetScope.getInstance(MapViewInitializer::class.java),
            configProvider = targetScope.getInstance(ConfigProvider::class.java),
            authorizationFeature = targetScope.getInstance(AuthorizationFeature::class.java),
            homeMainFlowInputs = targetScope.getInstance(HomeMainFlow.Inputs::class.java),
            accountDeletionInputs = targetScope.getInstance(AccountDeletionAction.Inputs::class.java),
            splashInputs = targetScope.getInstance(SplashInputs::class.java),
            splashOutputs = targetScope.getInstance(SplashOutputs::class.java),
            maintenance503Notifier = targetScope.getInstance(Maintenance503Notifier::class.java),
            auth = targetScope.getInstance(Maintenance503Notifier::class.java),
            auth401Notifier = targetScope.getInstance(Auth401Notifier::class.java),
                    npsSurveyHelper = targetScope.getInstance(
                NpsSurveyHelper::class.java
            )
        )
    }

    /**
     * Returns the scope it is given, so every lookup happens in the caller's scope rather than in
     * a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope =
        scope

    /**
     * All five flags return false, so the result has no scope, singleton or releasable marking,
     * and the injector has no instruction to cache or release it.
     */
    override fun hasProvidesReleasableAnnotation() =
        false

    override fun hasProvidesSingletonAnnotation() =
        false

    override fun hasReleasableAnnotation() =
        false

    override fun hasScopeAnnotation() =
        false

    override fun hasSingletonAnnotation() =
        false

}
