/*
 * Builds the BookingMap dependency bundle for the Toothpick dependency-injection library by
 * pulling all twelve collaborators from one scope. Navigation, the parent listeners, the shared
 * shops channel, the location and permission services, the shops repository, the location-info
 * input and output channels and the error display all go into a single BookingMap.Deps. The other
 * BookingMap functions in this package read these values from that bundle.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.features.permissions.PermissionsManager
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

class `BookingMap$Deps__Factory` : Factory<BookingMap.Deps> {

    /**
     * Every getInstance call runs on the scope returned by getTargetScope. Because that is the
     * caller's scope, each binding has to be reachable from there or resolution fails.
     */
    override fun createInstance(scope: Scope): BookingMap.Deps = with(getTargetScope(scope)) {
        BookingMap.Deps(
            args = getInstance(BookingMapArgs::class.java),
            router = getInstance(Router::class.java),
            inputs = getInstance(BookingMap.Inputs::class.java),
            parentListener = getInstance(BookingMap.ParentListener::class.java),
            globalParentListener = getInstance(BookingMap.GlobalParentListener::class.java),
            chooseLocationShops = getInstance(BookingChooseLocation.ChooseLocationShops::class.java),
            geoLocationProvider = getInstance(GeoLocationProvider::class.java),
            permissionManager = getInstance(PermissionsManager::class.java),
            shopsRepository = getInstance(ShopsRepository::class.java),
            locationInfoInputs = getInstance(BookingMapLocationInfo.Inputs::class.java),
            locationInfoOutputs = getInstance(BookingMapLocationInfo.Outputs::class.java),
            errorShower = getInstance(CanShowError::class.java),
        )
    }

    /**
     * Returns the requested scope unchanged, so the factory is not tied to any particular named
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * These flags report no scope, singleton or releasable annotations, so the factory imposes no
     * caching of its own.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
