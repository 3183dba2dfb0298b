/*
 * Request body carrying the platform, application id and version string, sent as a JSON object
 * with these three keys.
 */
package com.privovik.splash.forceupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUpdateRequest(
    @Json(name = "platform") val platform: String,
    @Json(name = "applicationId") val applicationId: String,
    @Json(name = "version") val version: String
)
