package com.privovik.surveys.manager.cache

import com.privovik.surveys.data.api.CampaignResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class used to save the question to Shared Preferences.
 * The difference with a simple Question is that we have to keep id of the campaign (userCampaignId).
 */
@JsonClass(generateAdapter = true)
data class StoredQuestion(
    @Json(name = "userCampaignId")
    val userCampaignId: String,
    @Json(name = "questions")
    val questions: List<CampaignResponse.Survey.Question>,
)
