/*
 * Fetches home-screen shops and search results from ShopsApi and turns the responses into app
 * models, scoped by the brand id from BrandInfoProvider. getHomeShops builds its request from a
 * LocationFilter and, after a successful call with a non-empty filter, stores the shop count in
 * the provider's shared preferences. The repository also exposes every LocationFilterCache member
 * by delegating to the injected cache.
 */
package com.privovik.squire.data.features.shops

import com.privovik.common.trymonad.Try
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.storage.RecentSearchesCache
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.search.storage.location.LocationFilterCache
import javax.inject.Inject

/**
 * Callers reach the LocationFilterCache members directly on this repository, and each one forwards
 * to locationFilterCache.
 */
class ShopsRepository @Inject constructor(
  private val api: ShopsApi,
  private val brandInfoProvider: BrandInfoProvider,
  val recentSearchesCache: RecentSearchesCache,
  private val locationFilterCache: LocationFilterCache
) : LocationFilterCache by locationFilterCache {

  /**
   * The brand id is read once, at construction, and is reused as the default home query and as the
   * scope of every search.
   */
  private val brandName = brandInfoProvider.brandId

  suspend fun getHomeShops(filter: LocationFilter): Try<HomeShops> {
    // The brand id of a recent search is only used when that search has no query
    val query = filter.search
        ?.let { recent -> if (recent.shopId.isNullOrEmpty()) recent.sourceObjectId else null }
        ?: brandName
    // The shop id is sent as location, whatever the query is. With shopId "s1" the query falls
    // back to brandName. With no shopId and sourceObjectId "b9", the query is "b9" and location is
    // null.
    val location = filter.search?.shopId
    val latLon = filter.coordinates
    // Coordinates are optional, and a null filter.coordinates sends null for both latitude and
    // longitude.
    val homeShopsResponse = api.home(query, location, latLon?.latitude, latLon?.longitude)
    // The mapping runs only on a successful response. A brand response that carries shops takes
    // the first branch; any other response uses its top-level shops list, which may be null.
    val tryHomeShops = homeShopsResponse.map { response ->
      if (response.brand?.shops != null) {
        // This brand copy has shops set to null, so each shop's brand does not hold the shop list
        // again.
        val brand = Brand(
            id = response.brand.id,
            name = response.brand.name,
            description = response.brand.description,
            instagram = response.brand.instagram,
            email = response.brand.email,
            currency = response.brand.currency,
            shops = null
        )
        // Every field is copied from the toShop result except brand, which becomes the shared
        // shop-less copy.
        val shops = response.brand.shops.map { it.toShop() }
            .map { shop ->
              Shop(
                  id = shop.id,
                  name = shop.name,
                  alias = shop.alias,
                  phone = shop.phone,
                  zoneId = shop.zoneId,
                  address = shop.address,
                  latLon = shop.latLon,
                  distanceInMiles = shop.distanceInMiles,
                  photos = shop.photos,
                  currency = shop.currency,
                  tipEnabled = shop.tipEnabled,
                  noDefaultTip = shop.noDefaultTip,
                  adultsOnly = shop.adultsOnly,
                  canCustomerCancel = shop.canCustomerCancel,
                  waitingListEnabled = shop.waitingListEnabled,
                  waitingLists = shop.waitingLists,
                  waitingListFee = shop.waitingListFee,
                  brand = brand,
                  allowBookWithAnyBarber = shop.allowBookWithAnyBarber,
                  allowMultipleServices = shop.allowMultipleServices,
                  overrideBookingUrl = shop.overrideBookingUrl,
                  staticMapUrl = shop.staticMapUrl,
                  advanceBookDays = shop.advanceBookDays,
                  advanceCancelMinutes = shop.advanceCancelMinutes,
                  allowBookAndReserve = shop.allowBookAndReserve
              )
            }
        HomeShops(response.message, shops)
      } else {
        HomeShops(response.message, response.shops?.map { it.toShop() })
      }
    }
    // A failed call or an empty filter leaves the stored count untouched. With three shops it
    // stores 3, and with a null shop list it stores -1.
    if (tryHomeShops is Try.Success && !filter.isEmpty()) {
      brandInfoProvider.sharedPreferences.edit().putInt("BRANDS_SHOPS_COUNT",
          tryHomeShops.value.shops?.size ?: -1)
          .apply()
    }
    return tryHomeShops
  }

  suspend fun search(query: String): Try<List<SearchResult>> {
    // Searches are always limited to this app's brand.
    return api.search(query, brandName).map { response ->
      response.map {
        SearchResult(
            id = it.id,
            shopId = it.shopId,
            type = SearchResult.Type.valueOf(it.type.name),
            formattedResult = it.formattedResult,
            sourceAddress = it.sourceAddress?.toAddress(),
            sourceShop = it.sourceShop?.let { shop ->
              SearchResult.ShopResult(
                  shop.id,
                  shop.name,
                  shop.photos?.map { it.toPhoto() } ?: emptyList(),
                  shop.address.toAddress()
              )
            },
            sourceBarber = it.sourceBarber?.let { barber ->
              SearchResult.BarberResult(
                  barber.name,
                  barber.photos?.map { it.toPhoto() },
                  barber.shops?.map { SearchResult.ShopInfo(it.id, it.name) }
              )
            },
            sourceBrand = it.sourceBrand?.let { brand ->
              SearchResult.BrandResult(
                  brand.id,
                  brand.name,
                  brand.shops?.map { shop -> SearchResult.ShopInfo(shop.id, shop.name) }
              )
            }
        )
      }
    }
  }
}
