/*
 * Turns survey requests into pop-up requests without a screen. A RequestSurvey on Inputs becomes
 * InputReceived, and update answers with LoadCampaign. That effect asks SurveysManager and returns
 * CampaignLoaded, and a non-null campaign leads to SendOutput, which emits ShowSurveyPopUp on
 * Outputs. State is a single object, so everything the loop needs travels in messages and effects.
 */
package com.privovik.surveys.headless

import android.os.Parcelable
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.toUpd
import com.privovik.surveys.data.Campaign
import com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage
import com.privovik.surveys.manager.SurveysManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

/**
 * Looks up a survey when asked for one and, when a campaign is due and surveys are switched on,
 * asks for it to be shown as a pop-up.
 */
object SurveysHeadless {

    class Inputs {
        /**
         * With no replay, only collectors present when a request is emitted receive it. The
         * one-slot buffer lets tryEmit succeed without suspending while one request is still
         * undelivered.
         */
        val inputs: MutableSharedFlow<Input> = MutableSharedFlow(extraBufferCapacity = 1)
    }

    /**
     * This is a default shared flow: emit suspends until every collector has taken the output, and
     * an output emitted with no collector is dropped.
     */
    class Outputs : MutableSharedFlow<Output> by MutableSharedFlow()

    interface FeatureConfigChecker {
        fun isEnabled(): Boolean
    }

    class Deps @Inject constructor(
        val inputs: Inputs,
        val outputs: Outputs,
        val featureConfigChecker: FeatureConfigChecker,
        val surveysManager: SurveysManager,
    )

    @Parcelize
    object State : Parcelable

    sealed class Input {
        data class RequestSurvey(val surveyName: String) : Input()
    }

    sealed class Output {
        data class ShowSurveyPopUp(val message: SurveyCampaignPopUpMessage) : Output()
    }

    sealed class Msg {
        data class InputReceived(val input: Input) : Msg()
        data class CampaignLoaded(val campaign: Campaign?) : Msg()
    }

    /**
     * The loop starts by subscribing to inputs, and requests emitted before that subscription are
     * not replayed.
     */
    val init: Upd<State, Msg, Deps> = Upd(State, setOf(Effects.SubscribeToInputs))

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.InputReceived -> when (val input = msg.input) {
            is Input.RequestSurvey -> state.stateWithEffect(Effects.LoadCampaign(input.surveyName))
        }
        is Msg.CampaignLoaded -> msg.campaign
            ?.let { state.stateWithEffect(Effects.SendOutput(Output.ShowSurveyPopUp(SurveyCampaignPopUpMessage(it)))) }
            ?: state.toUpd()
    }

    object Effects {
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.inputs.inputs.map { Msg.InputReceived(it) }
        })

        // With surveys switched off no campaign is looked up
        data class LoadCampaign(val surveyName: String) : Effekt<Deps, Msg> by Effekt.single({ deps ->
            Msg.CampaignLoaded(
                if (deps.featureConfigChecker.isEnabled()) deps.surveysManager.getCampaign(surveyName) else null
            )
        })

        data class SendOutput(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.outputs.emit(output)
        })
    }
}
