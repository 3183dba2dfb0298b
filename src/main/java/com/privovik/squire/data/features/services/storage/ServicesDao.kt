/*
 * Stores a shop's services in Room under a shop id and an appointment key, which becomes "any"
 * when no customer appointment id is given. replaceServices clears the rows under that key, maps
 * each domain Service to a ServiceEntity and hands all of them to the upsert inherited from
 * UpsertDao. Plain services are written under the given key, while range services are always
 * written under "any".
 */
package com.privovik.squire.data.features.services.storage

import androidx.room.Dao
import androidx.room.Transaction
import com.privovik.common.data.storage.UpsertDao
import com.privovik.squire.data.features.services.Service

@Dao
abstract class ServicesDao : UpsertDao<ServiceEntity>() {

    abstract suspend fun fetchServices(shopId: String, customerAppointmentId: String?): List<ServiceEntity>
    abstract fun clearShop(shopId: String, customerAppointmentId: String?)

    @Transaction
    open suspend fun replaceServices(
        services: List<Service>,
        shopId: String,
        customerAppointmentId: String?
    ) {
        // A null appointment id becomes the key "any" here, the same key plain services get below.
        // Clearing runs before the upsert so that services missing from the new list do not
        // survive.
        clearShop(shopId, customerAppointmentId ?: "any")
        // The when is an expression with no else branch, so these two cases must cover every
        // Service, and each service yields exactly one entity. A plain service has a single cost
        // and duration, so its range and assignment columns are stored as null.
        val entities = services.map { service ->
            when(service) {
                is Service.DefaultService -> ServiceEntity(
                    id = service.id,
                    shopId = shopId,
                    barberId = customerAppointmentId ?: "any",
                    name = service.name,
                    costCents = service.cost.cents,
                    currency = service.currency,
                    costRange = null,
                    duration = service.duration,
                    durationRange = null,
                    description = service.description,
                    isPrepaidOnly = service.isPrepaidOnly,
                    category = service.category?.let {
                        // The category is optional, and a service without one stores a null
                        // category.
                        ServiceCategory(
                            id = it.id,
                            name = it.name
                        )
                    },
                    displayOrder = service.order,
                    taxes = service.taxes.map {
                        // Each tax is copied field by field into a ServiceTax, keeping the order
                        // of the service's tax list.
                        ServiceTax(
                            id = it.id,
                            name = it.name,
                            percentage = it.percentage,
                            shouldAddToPrice = it.shouldAddToPrice
                        )
                    },
                    assignments = null
                )
                is Service.RangeOfServices -> {
                    // Ranges of services are always stored for any appointment
                    ServiceEntity(
                        id = service.id,
                        shopId = shopId,
                        barberId = "any",
                        name = service.name,
                        costCents = service.cost.cents,
                        currency = service.currency,
                        costRange = service.costRange.let {
                            // costRange and durationRange are used without a null check on a range
                            // service, so let only reshapes them here, and the cost bounds are
                            // kept in cents like costCents.
                            CostRange(
                                minCents = it.min.cents,
                                maxCents = it.max.cents
                            )
                        },
                        duration = service.duration,
                        durationRange = service.durationRange.let {
                            DurationRange(
                                minDuration = it.min,
                                maxDuration = it.max
                            )
                        },
                        description = service.description,
                        isPrepaidOnly = service.isPrepaidOnly,
                        category = service.category?.let {
                            ServiceCategory(
                                id = it.id,
                                name = it.name
                            )
                        },
                        displayOrder = service.order,
                        taxes = service.taxes.map {
                            ServiceTax(
                                id = it.id,
                                name = it.name,
                                percentage = it.percentage,
                                shouldAddToPrice = it.shouldAddToPrice
                            )
                        },
                        assignments = service.assignments?.map {
                            // A range service may carry no assignments, which stores null. An
                            // assignment without its own cost stores a null cost through the safe
                            // call.
                            ServiceAssignment(
                                duration = it.duration,
                                cost = it.cost?.cents,
                                assigneeId = it.assigneeId,
                                serviceId = it.serviceId
                            )
                        }
                    )
                }
            }
        }
        // All mapped entities go to the inherited upsert in one call, inside the same transaction
        // as the clear.
        upsert(entities)
    }
}
