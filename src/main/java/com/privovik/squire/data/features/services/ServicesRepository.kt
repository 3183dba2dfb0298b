/*
 * Exposes a shop's or a barber's services as a cache-then-network flow. Each flow reads stored
 * services from the DAO, emits them as a loading state, fetches from the API, overwrites the
 * stored copy on success, and then emits either the fresh list or the error together with the
 * cached list. The fetch methods turn API responses into Service values, replacing missing fields
 * with defaults and wrapping amounts as Money in the caller's currency. Both fetch methods finish
 * by renumbering order through reindexServices.
 */
package com.privovik.squire.data.features.services

import com.privovik.common.Money
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.services.api.ServicesV3Api
import com.privovik.squire.data.features.services.storage.ServicesDao
import com.privovik.squire.data.features.services.storage.toService
import java.time.Duration
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Combines the remote API with the local DAO, so callers receive one stream per request instead of
 * coordinating the two sources themselves.
 */
class ServicesRepository @Inject internal constructor(
    internal val api: ServicesV3Api,
    val dao: ServicesDao
) {
    /**
     * The flow is cold, so every collection rereads the cache and calls the API again. It emits
     * exactly two values: cached-and-loading, then the network outcome.
     */
    fun getBarberServices(
        shopId: String,
        barberId: String,
        currency: Currency
    ): Flow<Lce<List<Service>>> =
        flow {
            // The cache read finishes before the first emission, so the loading state always
            // carries whatever was stored, possibly an empty list.
            val serviceEntities = dao.fetchServices(barberId, shopId)
            // Sorting by the stored order keeps the cached list in the same order the reindexed
            // network list will have.
            val cachedServices = serviceEntities
                .map { it.toService() }
                .sortedBy { it.order }

            // Start with a loading state
            emit(Lce(null, cachedServices, true))

            // Suspends on the API call while the collector holds the loading state.
            val networkFetchResult = fetchBarberServices(shopId, barberId, currency)

            // Cache the services that have been fetched
            if (networkFetchResult is Try.Success) {
                // The cache is replaced only on success, so a failed fetch leaves the previously
                // stored services intact for the next collection.
                dao.replaceServices(networkFetchResult.value, barberId, shopId)
            }

            // Emit the latest network result, but include the cached data so the UI can still render it.
            val networkResultLce = when (networkFetchResult) {
                is Try.Success -> Lce.success(networkFetchResult.value)
                is Try.Failure -> Lce(
                    networkFetchResult.error,
                    cachedServices,
                    false
                )
            }
            // On failure, the cached list here is the snapshot taken at the start of this
            // collection, not a reread.
            emit(networkResultLce)
        }

    fun getShopServices(
        shopId: String,
        currency: Currency
    ): Flow<Lce<List<Service>>> =
        flow {
            // Shop lists are stored with shopId and the literal "any" in the argument positions
            // the barber flow uses for barberId and shopId, so they do not mix with any one
            // barber's entries.
            val serviceEntities = dao.fetchServices(shopId, "any")
            val cachedServices = serviceEntities
                .map { it.toService() }
                .sortedBy { it.order }

            // Start with a loading state
            emit(Lce(null, cachedServices, true))

            val networkFetchResult = fetchShopServices(shopId, currency)

            // Cache the services that have been fetched
            if (networkFetchResult is Try.Success) {
                // This uses the same key pair as the read above, so the next collection finds what
                // was written here.
                dao.replaceServices(networkFetchResult.value, shopId, "any")
            }
            // Emit the latest network result, but include the cached data so the UI can still render it.
            val networkResultLce = when (networkFetchResult) {
                is Try.Success -> Lce.success(networkFetchResult.value)
                is Try.Failure -> Lce(
                    networkFetchResult.error,
                    cachedServices,
                    false
                )
            }
            emit(networkResultLce)
        }

    /**
     * Missing order becomes 0, missing taxes become an empty list, and missing isPrepaidOnly
     * becomes false. Cost and duration are taken as given, with duration read as minutes.
     */
    suspend fun fetchBarberServices(
        shopId: String,
        barberId: String,
        currency: Currency
    ): Try<List<Service>> =
        api.getBarberServices(barberId, shopId).map { serviceResponse ->
            serviceResponse
                .mapTo(arrayListOf<Service>()) { barberService ->
                    val taxes: List<Service.Tax> =
                        barberService.taxes?.map { taxes ->
                            Service.Tax(
                                taxes.id,
                                taxes.name,
                                taxes.percentage,
                                taxes.shouldAddToPrice
                            )
                        } ?: emptyList()

                    // Only the first category of each service is kept, and a missing or empty list
                    // yields null.
                    val category: Service.Category? =
                        barberService.categories?.firstOrNull()?.let {
                            Service.Category(
                                it.id,
                                it.name
                            )
                        }

                    Service.DefaultService(
                        id = barberService.id,
                        name = barberService.name,
                        description = barberService.description,
                        order = barberService.order ?: 0,
                        taxes = taxes,
                        category = category,
                        isPrepaidOnly = barberService.isPrepaidOnly ?: false,
                        currency = currency,
                        cost = Money(currency, barberService.cost),
                        duration = Duration.ofMinutes(barberService.duration.toLong())
                    )
                }
                .let {
                    // sortedBy is stable, so equal orders keep response order before renumbering.
                    // For example, orders [5, null, 2] become [5, 0, 2], sort to [0, 2, 5], and
                    // are renumbered 0, 1, 2.
                    reindexServices(it)
                }
        }

    /**
     * Builds RangeOfServices values that carry a single cost and duration plus min/max ranges and
     * per-assignee overrides, all priced in the given currency.
     */
    suspend fun fetchShopServices(shopId: String, currency: Currency): Try<List<Service>> =
        api.getShopServices(shopId).map { serviceResponse ->
                serviceResponse
                    .mapTo(arrayListOf<Service>()) {
                        val taxes = it.taxes?.map { taxes ->
                            Service.Tax(
                                taxes.id,
                                taxes.name,
                                taxes.percentage,
                                taxes.shouldAddToPrice
                            )
                        } ?: emptyList()

                        val category: Service.Category? =
                            it.categories?.firstOrNull()?.let { category ->
                                Service.Category(
                                    category.id,
                                    category.name
                                )
                            }

                        // Both bounds are wrapped in the same currency as the single cost.
                        val costRange = Service.RangeOfServices.CostRange(
                            Money(currency, it.costRange.min),
                            Money(currency, it.costRange.max)
                        )

                        // The minimum and maximum are read as minutes.
                        val durationRange = Service.RangeOfServices.DurationRange(
                            Duration.ofMinutes(it.durationRange.min),
                            Duration.ofMinutes(it.durationRange.max)
                        )
                        // Unlike taxes, a missing assignments list stays null instead of becoming
                        // empty, and each assignment's missing duration or cost also stays null.
                        val assignments = it.assignments?.map { assignment ->
                            Service.RangeOfServices.Assignment(
                                duration = assignment.duration?.let { minutes -> Duration.ofMinutes(minutes.toLong()) },
                                cost = assignment.cost?.let { amount -> Money(currency, amount) },
                                assigneeId = assignment.assigneeId,
                                serviceId = assignment.serviceId
                            )
                        }

                        Service.RangeOfServices(
                            id = it.id,
                            name = it.name,
                            description = it.description,
                            order = it.order ?: 0,
                            taxes = taxes,
                            category = category,
                            isPrepaidOnly = it.isPrepaidOnly ?: false,
                            currency = currency,
                            cost = Money(currency, it.cost),
                            duration = Duration.ofMinutes(it.duration.toLong()),
                            costRange = costRange,
                            durationRange = durationRange,
                            assignments = assignments,
                        )
                    }.let {
                        // This renumbers orders to contiguous 0-based positions, as in the barber
                        // fetch.
                        reindexServices(it)
                    }
    }

    // Sorts the services by order and renumbers each one with its position in that order.
    private fun reindexServices(list: ArrayList<Service>): ArrayList<Service> =
        ArrayList(
            list.sortedBy { it.order }.mapIndexed { index, service ->
                when (service) {
                    is Service.DefaultService -> service.copy(order = index)
                    is Service.RangeOfServices -> service.copy(order = index)
                }
            }
        )
}
