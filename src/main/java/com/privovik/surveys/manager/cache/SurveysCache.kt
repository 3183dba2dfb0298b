/*
 * Contract for keeping survey progress: which campaigns were sent, cached question batches per
 * campaign, and the date until which surveys are delayed.
 */
package com.privovik.surveys.manager.cache

import com.privovik.surveys.data.Survey
import java.time.LocalDate

interface SurveysCache {
    fun addSentCampaign(userCampaignId: String)

    fun saveQuestions(userCampaignId: String, questions: List<Survey.Question>)

    fun removeQuestionFromCache(userCampaignId: String, questions: List<Survey.Question>)

    fun setDelayTill(until: LocalDate)

    fun isSurveyHandled(key: String?): Boolean

    fun clear()

    fun getDelayTill(): LocalDate

    fun getCachedQuestions(): ArrayList<StoredQuestion>
}
