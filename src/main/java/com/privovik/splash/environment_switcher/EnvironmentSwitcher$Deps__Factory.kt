/*
 * Toothpick factory that builds a new EnvironmentSwitcher.Deps from the EnvironmentProvider and
 * SplashController bound in the given scope, each looked up by class with no name. It declares no
 * scope, singleton or releasable annotation, and its target scope is the one passed in.
 */
package com.privovik.splash.environment_switcher

import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.splash.SplashController
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its binary name.
@Suppress("unused")
class `EnvironmentSwitcher$Deps__Factory` : Factory<EnvironmentSwitcher.Deps> {

    override fun createInstance(scope: Scope): EnvironmentSwitcher.Deps {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order: the provider first, then the controller.
        return EnvironmentSwitcher.Deps(
            targetScope.getInstance(EnvironmentProvider::class.java),
            targetScope.getInstance(SplashController::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
