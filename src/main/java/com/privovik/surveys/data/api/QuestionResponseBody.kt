/*
 * Holds one submitted set of answers for a user campaign; platform falls back to "android" when it
 * is not passed, or when it is absent from parsed JSON.
 */
package com.privovik.surveys.data.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class QuestionResponseBody(
    @Json(name = "userCampaignId") val userCampaignId: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "answers") val answers: List<CampaignResponse.Survey.Question>,
    @Json(name = "platform") val platform: String = "android"
)
