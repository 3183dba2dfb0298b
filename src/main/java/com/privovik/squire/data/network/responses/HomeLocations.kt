package com.privovik.squire.data.network.responses

import com.privovik.squire.data.migration.Shop

/**
 * Shops stays null when neither source supplied any.
 */
data class HomeLocations(
    val message: String = "",
    val shops: List<Shop>? = null
)
