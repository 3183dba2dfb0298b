/*
 * Provides a shop's barbers and single barbers by combining a local database cache with a remote
 * API. The shop flow reads the cache and emits it, then calls the API. On success it overwrites
 * the cache and emits the fresh list. On failure it emits the API error together with the earlier
 * cached list. Database exceptions are only logged and count as a cache miss, so they never block
 * the API path.
 */
package com.privovik.squire.data.features.barbers

import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.barbers.api.BarbersV3Api
import com.privovik.squire.data.features.barbers.storage.BarbersQueryDao
import com.privovik.squire.data.features.barbers.storage.BarbersSyncDao
import com.privovik.squire.data.features.barbers.storage.toBarber
import com.privovik.squire.data.features.barbers.storage.toBarberAggregated
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.privovik.common.logging.Logger as Logger3
import javax.inject.Inject

class BarbersRepository @Inject constructor(
  private val api: BarbersV3Api,
  private val barbersQueryDao: BarbersQueryDao,
  private val barbersSyncDao: BarbersSyncDao,
) {

  // Returns null when the cache is empty or cannot be read.
  private suspend fun getBarbersByShopIdOrderedFromCache(shopId: String): List<Barber>? {
    return try {
      // An empty query result becomes null through takeIf, so callers see an empty shop and a read
      // failure the same way.
      barbersQueryDao.getBarbersByShopId(shopId)
        .map { it.toBarber() }
        .takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
      Logger3.debug("something is wrong with DB", e)
      null
    }
  }

  // Replaces the cached barbers of the shop with the given list.
  private suspend fun updateBarbersByShopIdOrderedInCache(
    shopId: String,
    barbers: List<Barber>
  ) {
    try {
      // Deleting first makes barbers that the API no longer returns for this shop drop out of the
      // cache instead of lingering after the upsert.
      barbersSyncDao.deleteBarbersByShop(shopId)
      barbersSyncDao.upsertBarbers(
        barbers.mapTo(ArrayList()) { it.toBarberAggregated(shopId) }
      )
    } catch (e: Exception) {
      Logger3.debug("something is wrong with DB", e)
    }
  }

  fun getBarbersByShopIdOrdered(shopId: String): Flow<Lce<List<Barber>?>> {
    return flow {
      // The cache is read once and kept, so a failed API call below can fall back to this same
      // snapshot.
      val cache = getBarbersByShopIdOrderedFromCache(shopId)

      // Show cached data while the API request is in progress
      emit(Lce(null, cache, true))

      val stream = getBarbersByShopIdOrderedFromApi(shopId)
      // Only a successful response is written. A successful empty list still clears every cached
      // barber of the shop.
      if (stream is Try.Success) {
        updateBarbersByShopIdOrderedInCache(shopId, stream.value)
      }
      // The third argument is true only in the first emission. On failure the content is the
      // earlier cache snapshot, which may be null.
      emit(
        when (stream) {
          is Try.Success -> Lce(null, stream.value, false)
          is Try.Failure -> Lce(stream.error, cache, false)
        }
      )
    }
  }

  suspend fun getBarbersByShopIdOrderedFromApi(shopId: String): Try<List<Barber>> {
    // Entries are sorted ascending by order. Only the first photo is kept, and a blank nickname
    // becomes null. The next available time is moved to the shop's timezone before its zone is
    // dropped. Missing flags default to false, except canCustomerCancel, which defaults to true.
    return api
      .getProfessionalsByShop(shopId)
      .map { queryList ->
        queryList.sortedBy { it.barberResponse.order }.map { resp ->
          Barber(
            id = resp.barberResponse.id,
            order = resp.barberResponse.order,
            name = Name(resp.barberResponse.firstName, resp.barberResponse.lastName),
            photo = resp.barberResponse.photos.firstOrNull()?.toPhoto(),
            instagramImages = resp.instagramImages.map {
              InstagramPhoto(
                photo = Photo(it.displayUrl, it.thumbnailUrl),
                caption = it.caption,
              )
            },
            instagramNickName = resp.barberResponse.instagramNickName
              ?.takeIf { it.isNotBlank() },
            nextAvailableTime = resp.nextAvailableTime
              ?.withZoneSameInstant(resp.barberResponse.shopResponse.timezone)
              ?.toLocalDateTime(),
            requiresPasscode = resp.barberResponse.requirePasscode == true,
            allowMultipleServices = resp.barberResponse.allowMultipleServices ?: false,
            advanceCancelMinutes = resp.barberResponse.advanceCancelMinutes,
            advanceBookDays = resp.barberResponse.advanceBookDays,
            tipEnabled = resp.barberResponse.tipEnabled == true,
            canCustomerCancel = resp.barberResponse.canCustomerCancel ?: true,
            bookNoPay = resp.barberResponse.bookNoPay ?: false
          )
        }
      }
  }

  // Tries the cache first and falls back to the API.
  suspend fun fetchBarberByIdFast(barberId: String): Try<Barber> {
    try {
      // A null row or a thrown exception both fall through to the API call below.
      val barberNew = barbersQueryDao.getBarberById(barberId)?.toBarber()
      if (barberNew != null) return Try.Success(barberNew)
    } catch (e: Exception) {
      Logger3.debug("something is wrong with DB", e)
    }

    return api.getBarber(barberId).map { it.toBarber() }
  }

  /**
   * Always goes to the network and, unlike the shop flow, writes nothing to the cache.
   */
  suspend fun getBarberByIdFromApi(barberId: String): Try<Barber> {
    return api.getBarber(barberId).map { it.toBarber() }
  }

}
