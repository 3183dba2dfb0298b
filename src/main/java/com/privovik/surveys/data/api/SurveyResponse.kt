/*
 * Wraps the campaign returned by the survey endpoints, which may be null.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponse(
    @Json(name = "campaign") val campaign: CampaignResponse?
)
