package com.privovik.surveys.manager.cache

import com.privovik.surveys.data.Survey
import com.privovik.surveys.data.api.CampaignResponse

// The API form of an answered question, as it is sent and cached
internal fun Survey.Question.toApiModel() =
    CampaignResponse.Survey.Question(id, question, answer, typeAsString, required, hints)
