/*
 * Raw locations response, where shops may arrive nested under brand or as the top-level list.
 */
package com.privovik.squire.data.network.responses

import com.privovik.squire.data.migration.Brand
import com.privovik.squire.data.migration.Shop

data class HomeLocationsResponse(
    val message: String = "",
    val brand: Brand? = null,
    val shops: List<Shop>? = null
)
