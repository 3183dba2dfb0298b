/*
 * Pairs a category label with time slots, each tagged by a UUID.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.privovik.resources.Text
import com.privovik.squire.data.network.responses.Time
import java.util.UUID

data class TimeBlock(
    val category: Text,
    val slots: List<Pair<Time, UUID>>
)
