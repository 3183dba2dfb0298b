/*
 * Turns an API response into a Campaign, copying each question field by field.
 */
@file:JvmName("SurveyMapperKt")

package com.privovik.surveys.data

import com.privovik.surveys.data.api.CampaignResponse
import com.privovik.surveys.data.api.SurveyResponse

/**
 * Returns null when the response has no campaign or the campaign has no id; otherwise the survey
 * is destructured by position into name and questions.
 */
internal fun SurveyResponse.toCampaign(): Campaign? {
  val campaign = campaign ?: return null
  val campaignId = campaign.id ?: return null
  val userCampaignId = campaign.userCampaignId
  val (name, questions) = campaign.survey
  return Campaign(campaignId, userCampaignId, Survey(name, questions.map { it.toQuestion() }))
}

internal fun CampaignResponse.Survey.Question.toQuestion() =
  Survey.Question(id, question, answer, typeAsString, required, hints)
