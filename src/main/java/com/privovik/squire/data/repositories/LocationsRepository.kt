package com.privovik.squire.data.repositories

import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.network.responses.HomeLocations
import com.privovik.squire.data.network.responses.toDomain
import io.reactivex.Single

/**
 * The brand's shops for the home screen, narrowed by the filter: a searched shop, or shops near the
 * filter's coordinates. When the filter covers all shops the brand's shop count is stored.
 */
class LocationsRepository(
    private val api: LocationsApi,
    val brandInfoProvider: BrandInfoProvider
) {

    fun getHomeLocations(locationFilter: LocationFilter): Single<HomeLocations> =
        api.getHomeLocations(
            brandId = brandInfoProvider.brandId,
            shopId = locationFilter.search?.shopId,
            latitude = locationFilter.coordinates?.latitude,
            longitude = locationFilter.coordinates?.longitude
        )
            .map { it.toDomain() }
            .doOnSuccess(ItemClickListener(locationFilter, 0, this))
}
