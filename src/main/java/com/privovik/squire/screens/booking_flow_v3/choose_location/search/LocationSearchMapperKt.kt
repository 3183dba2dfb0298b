package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import android.text.SpannableString
import com.privovik.squire.data.features.search.SearchResult

/**
 * Address results use the highlighted search text; other types fall back to the plain address,
 * then the shop address.
 */
fun SearchResult.addressText(spanHelper: SpanHelper): SpannableString {
    val text = formattedResult
    if (type == SearchResult.Type.ADDRESS && !text.isNullOrEmpty()) {
        return spanHelper.toSpannable(text)
    }

    val addressText = sourceAddress ?: this.sourceShop?.address
    // If both addresses are null, an empty string is shown.
    return SpannableString.valueOf(addressText?.toString() ?: "")
}

// Uses the highlighted search text when present, otherwise the plain details name.
fun SearchResult.nameText(spanHelper: SpanHelper, detailsName: String?): SpannableString {
    val text = formattedResult
    return if (text != null) {
        spanHelper.toSpannable(text)
    } else {
        SpannableString.valueOf(detailsName ?: "")
    }
}
