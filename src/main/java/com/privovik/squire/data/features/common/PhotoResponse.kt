/*
 * A photo read from JSON, where url and thumbnail are required and id and createdAt may be null.
 */
package com.privovik.squire.data.features.common

import java.time.ZonedDateTime

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as n_2

@n_2(generateAdapter = true)
data class PhotoResponse(
    @j_2(name = "url") val displayUrl: String,
    @j_2(name = "thumbnail") val thumbnailUrl: String,
    @j_2(name = "id") val id: String?,
    @j_2(name = "createdAt") val createdAt: ZonedDateTime?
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
