/*
 * Builds the Service model from a stored ServiceEntity. It copies the common fields, turns each
 * ServiceTax and the category into their Service counterparts, and wraps costCents in Money using
 * the entity's currency. The documented condition picks one of two branches. Only the range branch
 * carries costRange, durationRange and assignments.
 */
package com.privovik.squire.data.features.services.storage

import com.privovik.common.Money
import com.privovik.squire.data.features.services.Service

/**
 * Maps to RangeOfServices when barberId is "any" and a costRange is stored, otherwise to
 * DefaultService. In the range case, a null durationRange throws.
 */
fun ServiceEntity.toService(): Service {
    // The literal "any" marks a service offered by any barber rather than one specific barber. A
    // single-barber service replaced for a null appointment is also stored under "any", without a
    // costRange.
    val isAnyBarber = barberId == "any" && costRange != null
    // Copying these into locals gives the lambdas stable values; for example, category can be
    // smart-cast to non-null inside let.
    val currency = currency
    val taxes = taxes
    val category = category
    val costCents = costCents
    // For example, barberId "any" with costRange null builds a DefaultService, while barberId
    // "any" with a stored costRange builds a RangeOfServices.
    return if (isAnyBarber) {
        Service.RangeOfServices(
            id = id,
            name = name,
            description = description,
            order = displayOrder,
            taxes = taxes.map { tax ->
                Service.Tax(
                    percentage = tax.percentage,
                    shouldAddToPrice = tax.shouldAddToPrice,
                    id = tax.id,
                    name = tax.name,
                )
            },
            category = category?.let {
                Service.Category(
                    id = category.id,
                    name = category.name
                )
            },
            isPrepaidOnly = isPrepaidOnly,
            currency = currency,
            cost = Money(currency = currency, cents = costCents),
            duration = duration,
            costRange = (costRange ?: throw NullPointerException("costRange must not be null")).let {
                // Both bounds use the entity's currency. For example, minCents 1500 and maxCents
                // 3000 become Money(currency, 1500) and Money(currency, 3000).
                Service.RangeOfServices.CostRange(
                    min = Money(currency, it.minCents),
                    max = Money(currency, it.maxCents),
                )
            },
            durationRange = (durationRange ?: throw NullPointerException("durationRange must not be null")).let {
                Service.RangeOfServices.DurationRange(
                    min = it.minDuration,
                    max = it.maxDuration
                )
            },
            assignments = assignments?.map {
                // A null assignments list stays null. For each assignment, a null cost stays null,
                // and any other cost becomes Money in the service's currency.
                Service.RangeOfServices.Assignment(
                    cost = it.cost?.let { cents ->
                        Money(
                            currency = currency,
                            cents = cents
                        )
                    },
                    duration = it.duration,
                    assigneeId = it.assigneeId,
                    serviceId = it.serviceId,
                )
            }
        )
    } else {
        // Any costRange, durationRange or assignments stored on the entity are not carried into a
        // DefaultService.
        Service.DefaultService(
            id = id,
            name = name,
            description = description,
            taxes = taxes.map { tax ->
                Service.Tax(
                    percentage = tax.percentage,
                    shouldAddToPrice = tax.shouldAddToPrice,
                    id = tax.id,
                    name = tax.name,
                )
            },
            category = category?.let { category ->
                Service.Category(
                    id = category.id,
                    name = category.name
                )
            },
            cost = Money(currency = currency, cents = costCents),
            duration = duration,
            order = displayOrder,
            isPrepaidOnly = isPrepaidOnly,
            currency = currency,
        )
    }
}
