/*
 * Groups a list of time slots under a single category text.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.privovik.resources.Text
import com.privovik.squire.data.network.responses.Time

data class SimpleTimeBlock(
    val category: Text,
    val slots: List<Time>
)
