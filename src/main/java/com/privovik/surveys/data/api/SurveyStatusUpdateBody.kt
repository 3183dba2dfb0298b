/*
 * Carries the status string sent as the PATCH body for a user campaign.
 */
package com.privovik.surveys.data.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SurveyStatusUpdateBody(
    @Json(name = "status") val status: String
)
