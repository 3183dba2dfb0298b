/*
 * Toothpick factory that builds BookingMapLocationInfo.Deps by resolving each collaborator from
 * the scope it is given. All annotation flags return false, so Toothpick treats Deps as unscoped
 * and non-singleton and calls createInstance on each request.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info

import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.features.permissions.PermissionsManager
import com.privovik.squire.data.location.GeoLocationProvider
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class BookingMapLocationInfoDepsFactory: Factory<BookingMapLocationInfo.Deps> {
    override fun createInstance(scope: Scope): BookingMapLocationInfo.Deps {
        return BookingMapLocationInfo.Deps(
            router = getTargetScope(scope).getInstance(Router::class.java),
            inputs = getTargetScope(scope).getInstance(BookingMapLocationInfo.Inputs::class.java),
            outputs = getTargetScope(scope).getInstance(BookingMapLocationInfo.Outputs::class.java),
            geoLocationProvider = getTargetScope(scope).getInstance(GeoLocationProvider::class.java),
            permissionManager = getTargetScope(scope).getInstance(PermissionsManager::class.java),
            activityWatcher = getTargetScope(scope).getInstance(CurrentActivityWatcher::class.java),
        )
    }

    /**
     * Returning the passed scope means every getInstance call above resolves in the requesting
     * scope, including bindings that scope inherits from its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
