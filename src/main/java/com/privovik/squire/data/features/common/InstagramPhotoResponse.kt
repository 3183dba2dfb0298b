/*
 * Three required strings for one photo; its JSON adapter rejects a missing or null key.
 */
package com.privovik.squire.data.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramPhotoResponse(
    @Json(name = "displayUrl") val displayUrl: String,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "caption") val caption: String
)
