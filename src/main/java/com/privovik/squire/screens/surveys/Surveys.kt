/*
 * Runs a survey pop-up as an MVU state machine in which pure update functions return a new State
 * plus optional effects, and the effects call SurveysManager. init builds the first state at
 * question 0, update routes each Msg to answering, dismissing or postponing, and the effects send
 * answers or change the campaign status. Every path that ends the survey sets shouldDismissDialog,
 * and a later OnScreenDismissed checks that flag so the same survey does not get a second ending
 * effect.
 */
package com.privovik.squire.screens.surveys

import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.pop_up_messages.PopUpMessagesHeadless
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.surveys.data.Campaign
import com.privovik.surveys.data.QuestionType
import com.privovik.surveys.data.Survey
import com.privovik.surveys.data.api.SurveyStatus
import com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage
import com.privovik.surveys.manager.SurveysManager
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object Surveys {

    /**
     * Effects receive these dependencies, and the router is the one bound to the FlowNavigation
     * qualifier.
     */
    class Deps @Inject constructor(
        @FlowNavigation
        val router: Router,
        val surveyCampaignPopUpMessage: SurveyCampaignPopUpMessage,
        val popUpMessagesHeadlessInputs: PopUpMessagesHeadless.Inputs,
        val surveysManager: SurveysManager,
        val alertShowerInputs: AlertShower.Inputs,
        errorDelegate: ErrorDelegate,
        val analyticsService: AnalyticsService,
    )

    /**
     * State is Parcelable so restore can bring it back unchanged without tracking a second shown
     * event.
     */
    @Parcelize
    data class State(
        val surveyCampaignPopUpMessage: SurveyCampaignPopUpMessage,
        val currentQuestionNumber: Int,
        val answeredQuestions: List<Survey.Question>,
        val shouldDismissDialog: Event<ParcelableUnit>? = null,
    ) : Parcelable {
        /**
         * These body properties are not part of the parcelled constructor, so they are recomputed
         * from the message on every copy and restore.
         */
        val campaign: Campaign = surveyCampaignPopUpMessage.campaign
        val questions: List<Survey.Question> = campaign.survey.questions
        /**
         * Indexes questions by currentQuestionNumber, so constructing a State throws if the survey
         * has no questions or the index is out of range.
         */
        val isCurrentQuestionOpen: Boolean = questions[currentQuestionNumber].type == QuestionType.TEXT
        val userCampaignId = campaign.userCampaignId
    }

    /**
     * A dismissal on the first question with nothing answered counts as a rejection; any other
     * dismissal sends whatever answers have been collected so far, which may be a partial list.
     */
    // Answering again later puts surveys off for this many days
    private const val LATER_DAYS = 1L

    /**
     * The analytics event fires only here, once per new dialog, and never on restore.
     */
    fun init(message: SurveyCampaignPopUpMessage, analyticsService: AnalyticsService): Upd<State, Msg, Deps> {
        analyticsService.trackName("Survey Shown", mapOf("userCampaignId" to message.campaign.userCampaignId))
        return Upd(State(message, currentQuestionNumber = 0, answeredQuestions = emptyList()))
    }

    fun restore(state: State): Upd<State, Msg, Deps> = Upd(state)

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.OnScoreClick -> answer(state, msg.score)
        is Msg.SubmitOpenQuestion -> answer(state, msg.comment)
        // Closing on the first question with no answers rejects the survey, while closing anywhere
        // else sends the partial answers.
        Msg.OnCloseClick -> handleScreenDismissed(state)
        // With LATER_DAYS = 1, clicking Later today postpones the survey until tomorrow.
        Msg.OnLaterClick -> stateWithEffect(
            state.copy(shouldDismissDialog = Event(ParcelableUnit)),
            Effects.DelaySurvey(state.userCampaignId, LocalDate.now().plusDays(LATER_DAYS)),
        )
        // The dialog went away by itself: whatever was answered so far is sent
        Msg.OnScreenDismissed -> if (state.shouldDismissDialog != null) Upd(state) else handleScreenDismissed(state)
    }

    // The answer is kept and the next question shown; after the last one the survey is sent
    private fun answer(state: State, answer: String?): Upd<State, Msg, Deps> {
        // Appends the current question with its answer, so the answered list grows by exactly one
        // per answer.
        val answered = state.answeredQuestions + Survey.Question.withAnswer(state.questions[state.currentQuestionNumber], answer)
        val next = state.currentQuestionNumber + 1
        // For 3 questions answered at index 2, next is 3, which is not below 3, so the survey is
        // sent.
        return if (next < state.questions.size) {
            Upd(state.copy(currentQuestionNumber = next, answeredQuestions = answered))
        } else {
            // The index stays at the last question while answers are non-empty, so this always
            // takes the send branch, even for a one-question survey.
            handleScreenDismissed(state.copy(answeredQuestions = answered))
        }
    }

    /**
     * The index and the answer count advance together, so the first branch means nothing has been
     * answered yet.
     */
    fun handleScreenDismissed(state: State): Upd<State, Msg, Deps> =
        if (state.currentQuestionNumber == 0 && state.answeredQuestions.isEmpty()) {
            stateWithEffect(
                state.copy(shouldDismissDialog = Event(ParcelableUnit)),
                Effects.MarkSurveyClosedWithoutAnswer(state.userCampaignId),
            )
        } else {
            stateWithEffect(
                state.copy(shouldDismissDialog = Event(ParcelableUnit)),
                Effects.SendSurvey(state.campaign.userCampaignId, state.answeredQuestions),
            )
        }

    sealed class Msg {
        data class OnScoreClick(val score: String) : Msg()
        data class SubmitOpenQuestion(val comment: String?) : Msg()
        object OnCloseClick : Msg()
        object OnLaterClick : Msg()
        object OnScreenDismissed : Msg()
    }

    class Effects {
        data class DelaySurvey(
            val userCampaignId: String,
            val until: LocalDate,
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.surveysManager.setLastSurveyLaterClickDate(until)
            /**
             * The postpone date is stored before the campaign status changes to Postponed.
             */
            deps.surveysManager.changeStatus(userCampaignId, SurveyStatus.Postponed)
        })

        data class SendSurvey(
            val userCampaignId: String,
            val questions: List<Survey.Question>,
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            withContext(NonCancellable) {
                deps.surveysManager.sendSurvey(userCampaignId, questions)
                deps.surveysManager.setLastSurveyLaterClickDate()
            }
        })

        data class MarkSurveyClosedWithoutAnswer(
            val userCampaignId: String,
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.surveysManager.changeStatus(userCampaignId, SurveyStatus.Rejected)
        })
    }
}
