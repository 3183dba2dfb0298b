/*
 * Three required strings for one photo; its JSON adapter rejects a missing or null key.
 */
package com.privovik.squire.data.features.common

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as n_2

@n_2(generateAdapter = true)
data class InstagramPhotoResponse(
    @j_2(name = "displayUrl") val displayUrl: String,
    @j_2(name = "thumbnailUrl") val thumbnailUrl: String,
    @j_2(name = "caption") val caption: String
)
