/*
 * getCampaign and sendSurvey share the cache: getCampaign rejects campaigns that sendSurvey
 * recorded as sent. setLastSurveyLaterClickDate writes the day that getCampaign checks before any
 * network call. Both getCampaign and sendSurvey need a user id from userInfoProvider and stop
 * early without one.
 */
package com.privovik.surveys.manager

import com.privovik.common.trymonad.Try
import com.privovik.surveys.data.Campaign
import com.privovik.surveys.data.Survey
import com.privovik.surveys.data.api.QuestionResponseBody
import com.privovik.surveys.data.api.SurveyStatus
import com.privovik.surveys.data.api.SurveyStatusUpdateBody
import com.privovik.surveys.data.api.SurveysApi
import com.privovik.surveys.data.toCampaign
import com.privovik.surveys.manager.cache.SurveysCache
import com.privovik.surveys.manager.cache.toApiModel
import java.time.LocalDate

/**
 * Finds the survey campaign due for the signed-in customer and sends the answers. Answers are
 * cached until the backend took them, and a campaign once answered is not offered again; "later"
 * delays every survey until the given day.
 */
class SurveysManager internal constructor(
    private val api: SurveysApi,
    private val cache: SurveysCache,
    private val userInfoProvider: SurveysUserInfoProvider,
) {

    interface SurveysUserInfoProvider {
        fun getUserId(): String?
    }

    suspend fun getCampaign(surveyName: String): Campaign? {
        val userId = userInfoProvider.getUserId() ?: return null
        // isBefore is strict. With the delay set two days ahead, today and tomorrow return null,
        // and the request goes out on the stored day itself.
        if (LocalDate.now().isBefore(cache.getDelayTill())) return null
        // The customer NPS name uses its own endpoint, and every other name goes to the campaigns
        // endpoint with that name.
        val response = if (surveyName == CUSTOMER_NPS) {
            api.getCustomerNpsSurvey(userId)
        } else {
            api.getSurveyCampaigns(userId, surveyName)
        }
        // A failed request or a response with no campaign gives null.
        val campaign = (response as? Try.Success)?.value?.toCampaign() ?: return null
        return campaign.takeUnless { cache.isSurveyHandled(it.userCampaignId) }
    }

    suspend fun sendSurvey(userCampaignId: String, questions: List<Survey.Question>) {
        if (questions.isEmpty()) return
        val userId = userInfoProvider.getUserId() ?: return
        // The answers are saved before posting, so a failed post leaves them in the cache.
        cache.saveQuestions(userCampaignId, questions)
        val body = QuestionResponseBody(userCampaignId, userId, questions.map { it.toApiModel() })
        // Only a successful post clears those answers and marks the campaign sent, and that mark
        // makes getCampaign skip the campaign afterwards. Nothing is retried here on failure.
        if (api.postSurveyResponse(body) is Try.Success) {
            cache.removeQuestionFromCache(userCampaignId, questions)
            cache.addSentCampaign(userCampaignId)
        }
    }

    suspend fun changeStatus(userCampaignId: String, status: SurveyStatus) {
        // The enum constant's name is sent as the status text, and the result is not checked.
        api.updateSurveyStatus(userCampaignId, SurveyStatusUpdateBody(status.name))
    }

    /**
     * With no argument the stored day is today, which the strict check in getCampaign lets pass
     * that same day.
     */
    fun setLastSurveyLaterClickDate(until: LocalDate = LocalDate.now()) {
        cache.setDelayTill(until)
    }

    companion object {
        const val CUSTOMER_NPS = "customer_nps"
    }
}
