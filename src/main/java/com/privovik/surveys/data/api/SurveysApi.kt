/*
 * Declares the Retrofit calls for surveys. Two GETs fetch a SurveyResponse for a user, a POST
 * sends answers as a QuestionResponseBody, and a PATCH sends a SurveyStatusUpdateBody for one user
 * campaign. Each call is a suspend function whose result is wrapped in Try, and every call except
 * the PATCH carries an AnalyticsEvent header.
 */
package com.privovik.surveys.data.api

import com.privovik.common.trymonad.Try
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SurveysApi {

    @GET("surveys/campaigns")
    @Headers("AnalyticsEvent: Survey requested")
    suspend fun getSurveyCampaigns(
        @Query("userId") userId: String,
        @Query("type") type: String
    ): Try<SurveyResponse>

    @GET("surveys/campaign/customernps")
    @Headers("AnalyticsEvent: Survey requested")
    suspend fun getCustomerNpsSurvey(@Query("userId") userId: String): Try<SurveyResponse>

    @POST("surveys/responses")
    @Headers("AnalyticsEvent: Survey response sent")
    suspend fun postSurveyResponse(
        @Body body: QuestionResponseBody
    ): Try<Void>

    @PATCH("surveys/usercampaign/{userCampaignId}")
    suspend fun updateSurveyStatus(
        @Path("userCampaignId") barberId: String,
        @Body body: SurveyStatusUpdateBody
    ): Try<Void>
}
