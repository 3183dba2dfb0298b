/*
 * Turns RIB input into a feature wish: time input becomes SetSuggestedAndAvailable with every slot
 * tagged by a newly generated UUID, and setup input is copied field by field into SetData. Those
 * UUIDs are what later selection and checked-state comparisons use.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.mapper

import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.privovik.squire.ribs.booking_flow.choose_time.TimeBlock
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature
import java.util.UUID

/**
 * Converts from a RIB input to a feature wish.
 */
object InputToWish : Function1<ChooseTime.Input, ChooseTimeFeature.Wish> {
    override fun invoke(input: ChooseTime.Input): ChooseTimeFeature.Wish {
        return when (input) {
            is ChooseTime.Input.TimeInput -> {
                ChooseTimeFeature.Wish.SetSuggestedAndAvailable(
                    suggested = TimeBlock(
                        category = input.suggested.category,
                        slots = input.suggested.slots.map {
                            // A fresh random id is made on every call, so the same Time arriving
                            // in a later input gets a different id than before.
                            Pair(it, UUID.randomUUID())
                        }
                    ),
                    allAvailable = input.available.map {
                        // Available blocks keep their order and category, and blocks with no slots
                        // are kept as well.
                        TimeBlock(
                            category = it.category,
                            slots = it.slots.map { time -> Pair(time, UUID.randomUUID()) }
                        )
                    }
                )
            }

            is ChooseTime.Input.SetData -> {
                ChooseTimeFeature.Wish.SetData(
                    shopId = input.shopId,
                    shopTimeZone = input.shopTimeZone,
                    barberId = input.barberId,
                    selectedServices = input.services,
                    shopWaitingListEnabled = input.shopWaitingListEnabled
                )
            }
        }
    }
}
