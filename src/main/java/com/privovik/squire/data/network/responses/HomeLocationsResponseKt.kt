/*
 * Maps a HomeLocationsResponse to HomeLocations, preferring the brand's shops over the top-level
 * list.
 */
@file:JvmName("HomeLocationsResponseKt")

package com.privovik.squire.data.network.responses

import com.privovik.squire.data.migration.Brand

fun HomeLocationsResponse.toDomain(): HomeLocations {
    // Nested shops are changed in place to point at a Brand built from only id, name and
    // description; the top-level shops are used only when brand or brand.shops is null.
    val shops = brand?.shops?.let {
        val brandWithoutShops = Brand(brand.id, brand.name, brand.description)
        // Set brand attribute
        it.forEach { shop -> shop.brand = brandWithoutShops }
        it.toList()
    } ?: shops
    
    return HomeLocations(message, shops)
}
