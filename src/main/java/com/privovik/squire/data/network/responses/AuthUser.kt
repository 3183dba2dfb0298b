/*
 * Holds a customer plus an optional zoned time when disabled.
 */
package com.privovik.squire.data.network.responses

import com.privovik.squire.data.migration.Customer
import java.time.ZonedDateTime

data class AuthUser(
    val disabledAt: ZonedDateTime?,
    val customer: Customer
)
