/*
 * A photo read from JSON, where url and thumbnail are required and id and createdAt may be null.
 */
package com.privovik.squire.data.features.common

import java.time.ZonedDateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoResponse(
    @Json(name = "url") val displayUrl: String,
    @Json(name = "thumbnail") val thumbnailUrl: String,
    @Json(name = "id") val id: String?,
    @Json(name = "createdAt") val createdAt: ZonedDateTime?
) {

    /**
     * Drops id and createdAt and keeps only the two URLs.
     */
    fun toPhoto() =
        Photo(
            url = displayUrl,
            thumbnailUrl = thumbnailUrl
        )

}
