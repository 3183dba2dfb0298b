/*
 * Toothpick factory that builds HomeLocations.Deps by resolving each constructor argument from the
 * scope it is given.
 */
package com.privovik.squire.screens.home.locations

import com.privovik.common.analytics.AnalyticsService
import com.privovik.features.permissions.PermissionsManager
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import toothpick.Factory
import toothpick.Scope

class `HomeLocations$Deps__Factory` : Factory<HomeLocations.Deps> {
    /**
     * Returns the scope it is given, so every dependency resolves in that same scope.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun createInstance(scope: Scope): HomeLocations.Deps {
        val targetScope: Scope = getTargetScope(scope)
        // The getInstance calls must stay in the same order as the Deps constructor parameters,
        // since they are passed by position.
        return HomeLocations.Deps(
            targetScope.getInstance(ShopsRepository::class.java),
            targetScope.getInstance(HomeLocations.ParentListener::class.java),
            targetScope.getInstance(PermissionsManager::class.java),
            targetScope.getInstance(GeoLocationProvider::class.java),
            targetScope.getInstance(BrandInfoProvider::class.java),
            targetScope.getInstance(HomeLocations.Inputs::class.java),
            targetScope.getInstance(AnalyticsService::class.java),
        )
    }

    /**
     * These flags report that Deps carries no releasable, scope or singleton annotations, so
     * Toothpick treats it as unscoped.
     */
    public override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    public override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
