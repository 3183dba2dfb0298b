/*
 * Turns a SearchResult into a RecentSearch, choosing the shop id and the display text by type.
 */
package com.privovik.squire.data.features.search.storage

import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.SearchResult.Type

fun SearchResult.toRecentSearch(): RecentSearch {

    // A shop result is its own shop, so its id is used; brands store no shop.
    val shopId = when (type) {
        Type.SHOP -> id
        Type.BARBER, Type.ADDRESS -> shopId
        Type.BRAND -> null
    }

    val text = when (type) {
        Type.SHOP -> sourceShop?.name
        Type.BARBER -> sourceBarber?.name
        Type.ADDRESS -> {
            // Address results are shown as "street, city", skipping blank parts
            sourceAddress?.let { address ->
                val sb = StringBuilder()
                // For example, street "Main St" with a blank city gives "Main St", and a blank
                // street with city "Paris" gives ", Paris".
                if (address.street.isNotBlank()) sb.append(address.street)
                if (address.city.isNotBlank()) sb.append(", ${address.city}")
                sb.toString()
            }
        }
        Type.BRAND -> sourceBrand?.name
    }

    // If the source object for the type is missing, the text is empty.
    return RecentSearch(id, shopId, text ?: "", type)
}
