/*
 * Builds the dependency bundle for the choose-location screen from a Toothpick scope.
 * createInstance fetches every dependency of BookingChooseLocation.Deps from the scope it is given
 * and passes them to the constructor. Each of the annotation queries returns false, and
 * getTargetScope hands the caller's scope straight back, so the bundle is built from whatever
 * scope requests it.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.common.external.MapsNavigator
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.features.permissions.PermissionsManager
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

class `BookingChooseLocation$Deps__Factory` : Factory<BookingChooseLocation.Deps> {
    override fun createInstance(scope: Scope): BookingChooseLocation.Deps {
        val targetScope = getTargetScope(scope)
        // Router is resolved twice: unnamed for the screen's own navigation, and by the
        // BookingOverlay name for the overlay router. Changing that name string would make the
        // second lookup resolve a different binding, or none.
        return BookingChooseLocation.Deps(
            flowArgs = targetScope.getInstance(BookingChooseLocationFlowArgs::class.java),
            shopsRepository = targetScope.getInstance(ShopsRepository::class.java),
            geoLocationProvider = targetScope.getInstance(GeoLocationProvider::class.java),
            parentListener = targetScope.getInstance(BookingChooseLocation.ParentListener::class.java),
            inputs = targetScope.getInstance(BookingChooseLocation.Inputs::class.java),
            mapsNavigator = targetScope.getInstance(MapsNavigator::class.java),
            router = targetScope.getInstance(Router::class.java),
            bookingOverlayRouter = targetScope.getInstance(
                Router::class.java,
                "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay"
            ),
            permissionsManager = targetScope.getInstance(PermissionsManager::class.java),
            chooseLocationShops = targetScope.getInstance(BookingChooseLocation.ChooseLocationShops::class.java),
            config = targetScope.getInstance(ConfigProvider::class.java)
        )
    }

    /**
     * All five annotation flags return false, so Toothpick treats Deps as unscoped and not a
     * singleton and does not keep the instance; every request calls createInstance again.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    /**
     * Returning the given scope means that dependencies resolve from the requesting scope and its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
