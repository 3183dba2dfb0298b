package com.privovik.squire.data.features.services.storage

import androidx.room.Dao
import androidx.room.Transaction
import com.privovik.common.data.storage.UpsertDao
import com.privovik.squire.data.features.services.Service

@Dao
internal abstract class ServicesDao : UpsertDao<ServiceEntity>() {

    /**
     * Rows written for a null appointment are stored under "any", so this lookup only matches them
     * if its query treats null the same way.
     */
    abstract suspend fun fetchServices(shopId: String, customerAppointmentId: String?): List<ServiceEntity>
    abstract fun clearShop(shopId: String, customerAppointmentId: String?)

    /**
     * The delete and the insert run in one transaction, so readers never see the shop with its
     * services half cleared.
     */
    @Transaction
    open suspend fun replaceServices(
        services: List<Service>,
        shopId: String,
        customerAppointmentId: String?
    ) {
        // Clearing comes before the upsert so services missing from the new list do not survive as
        // stale rows.
        clearShop(shopId, customerAppointmentId)
        val entities = services.map { service ->
            when(service) {
                is Service.DefaultService -> ServiceEntity(
                    id = service.id,
                    shopId = shopId,
                    customerAppointmentId = customerAppointmentId ?: "any",
                    name = service.name,
                    price = service.price.value,
                    currency = service.price.currency,
                    priceRange = null,
                    duration = service.duration,
                    durationRange = null,
                    description = service.description,
                    active = service.active,
                    category = service.category?.let {
                        ServiceCategory(
                            id = it.id,
                            name = it.name
                        )
                    },
                    order = service.order,
                    tax = service.taxes.map {
                        ServiceTax(
                            id = it.id,
                            name = it.name,
                            percentage = it.percentage,
                            isDependentOnPrice = it.shouldAddToPrice
                        )
                    },
                    assignments = null
                )
                is Service.RangeOfServices -> {
                    // Ranges of services are always stored for any appointment
                    ServiceEntity(
                        id = service.id,
                        shopId = shopId,
                        customerAppointmentId = "any",
                        name = service.name,
                        price = service.price.value,
                        currency = service.price.currency,
                        priceRange = service.costRange.let {
                            CostRange(
                                min = it.minCost.value,
                                max = it.maxCost.value
                            )
                        },
                        duration = service.duration,
                        durationRange = service.durationRange.let {
                            DurationRange(
                                min = it.minDuration,
                                max = it.maxDuration
                            )
                        },
                        description = service.description,
                        active = service.active,
                        category = service.category?.let {
                            ServiceCategory(
                                id = it.id,
                                name = it.name
                            )
                        },
                        order = service.order,
                        tax = service.taxes.map {
                            ServiceTax(
                                id = it.id,
                                name = it.name,
                                percentage = it.percentage,
                                isDependentOnPrice = it.shouldAddToPrice
                            )
                        },
                        assignments = service.assignments?.map {
                            ServiceAssignment(
                                duration = it.duration,
                                cost = it.cost?.value,
                                assigneeId = it.assigneeId,
                                serviceId = it.serviceId
                            )
                        }
                    )
                }
            }
        }
        // Upsert lets a service id that appears twice in the list overwrite the earlier row
        // instead of failing.
        upsert(entities)
    }
}
