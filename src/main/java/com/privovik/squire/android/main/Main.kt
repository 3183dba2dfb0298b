/*
 * Main defines a model-update program: init returns an uninitialized State together with the
 * effects that start at launch. Each effect gets its collaborators from Deps, which is built by
 * injection. Effects built with Effekt.invoke return a flow of Msg, and several of them only map
 * the outputs of the logout requester, the deep link module and the surveys module into Msg
 * values. Effects built with Effekt.idle run a side effect with Deps, such as analytics, deep link
 * input or storing a date, and produce no Msg from their block. The splash effect sends
 * SetupRootScreen once the splash controller reports that it is finished.
 */
package com.privovik.squire.android.main

import android.content.Intent
import android.os.Parcelable
import com.privovik.common.analytics.AnalyticsScreenName
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.event.Event
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.pop_up_messages.PopUpMessagesHeadless
import com.privovik.pop_up_messages.SharedPopUpMessagesEffects
import com.privovik.splash.SplashController
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.ribs.root.Root
import com.privovik.squire.screens.home.deep_links.DeepLinksHeadless
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage
import com.privovik.surveys.headless.SurveysHeadless
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.channelFlow
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object Main {

    fun init(): Upd<State, Msg, Deps> {
        val state = State(
            initialized = false
        )
        // The pop-up subscription filters approvals to SurveyCampaignPopUpMessage, converts each
        // one with CampaignPopUpMessageToMsg and reads the outputs that
        // PopUpMessagesOutputsSelector picks from Deps.
        val effects: Set<Effekt<Deps, Msg>> = setOf(
            Effects.ShowSplashAndThenContent,
            Effects.SubscribeToLogoutRequests,
            Effects.SubscribeToDeepLinksHeadlessOutput,
            Effects.SubscribeToSurveysHeadlessOutputs,
            SharedPopUpMessagesEffects.SubscribeToPopUpMessageShowingApproves(
                SurveyCampaignPopUpMessage::class.java,
                CampaignPopUpMessageToMsg,
                PopUpMessagesOutputsSelector
            )
        )
        return Upd(state, effects)
    }

    /**
     * State is Parcelable, so it can be written to a Bundle and restored after process death.
     * sendRootRibInput is null when no root input is pending, and Event wraps the input so it can
     * be consumed once.
     */
    @Parcelize
    data class State(
        val initialized: Boolean,
        val sendRootRibInput: Event<Root.Input>? = null
    ) : Parcelable

    sealed class Msg {
        data class ScreenStarted(val analyticsScreenName: AnalyticsScreenName) : Msg()
        object OnViewReCreated : Msg()
        object SetupRootScreen : Msg()
        object LogoutRequested : Msg()
        data class DeepLinkReceived(val intent: Intent) : Msg()
        data class DeepLinkFeatureOutput(val output: DeepLinksHeadless.Output) : Msg()

        data class SurveysHeadlessOutput(
            val surveysHeadlessOutput: SurveysHeadless.Output
        ) : Msg()

        data class ShowCampaignPopUpMessage(
            val message: SurveyCampaignPopUpMessage
        ) : Msg()
    }

    class Deps @Inject constructor(
        val analyticsService: AnalyticsService,
        @FlowNavigation val router: Router,
        val splashController: SplashController,
        val logoutRequester: LogoutRequester,
        val deepLinksHeadlessInputs: DeepLinksHeadless.Inputs,
        val deepLinksHeadlessOutputs: DeepLinksHeadless.Outputs,
        val popUpMessagesHeadlessInputs: PopUpMessagesHeadless.Inputs,
        val popUpMessagesHeadlessOutputs: PopUpMessagesHeadless.Outputs,
        val surveysHeadlessOutputs: SurveysHeadless.Outputs,
        val inAppReviewHelper: InAppReviewHelper,
    )

    object Effects {

        /**
         * The screen name is resolved by variant: ClassName sends the class's simple name,
         * ExplicitName sends its own string and DoNotTrack sends nothing. Both tracked cases pass
         * an empty property map.
         */
        data class SendScreenViewEvent(
            val analyticsScreenName: AnalyticsScreenName
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            when (val name = analyticsScreenName) {
                is AnalyticsScreenName.ClassName -> {
                    deps.analyticsService.trackScreen(name.screenClass.simpleName, emptyMap<String, Any>())
                }

                is AnalyticsScreenName.ExplicitName -> {
                    deps.analyticsService.trackScreen(name.name, emptyMap<String, Any>())
                }

                is AnalyticsScreenName.DoNotTrack -> Unit
            }
        })

        object ShowSplashAndThenContent : Effekt<Deps, Msg> by Effekt.invoke({
            deps ->
            channelFlow {
                deps.splashController.showSplash {
                    // send is a suspending call, so showSplash must accept a suspending callback.
                    // The message is emitted only when that callback runs.
                    send(Msg.SetupRootScreen)
                }
                // keep the flow open once the splash is done
                awaitCancellation()
            }
        })

        /**
         * Forwards a single input to the deep link module, and any result comes back through
         * SubscribeToDeepLinksHeadlessOutput.
         */
        data class SendDeepLinkInput(
            val input: DeepLinksHeadless.Input
        ) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.deepLinksHeadlessInputs.emit(input)
        })

        /**
         * Each emission from logoutRequester becomes LogoutRequested, and the emitted value itself
         * is discarded.
         */
        object SubscribeToLogoutRequests : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.logoutRequester.map { Msg.LogoutRequested }
        })

        object SubscribeToDeepLinksHeadlessOutput : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.deepLinksHeadlessOutputs.map {
                Msg.DeepLinkFeatureOutput(it)
            }
        })

        object SubscribeToSurveysHeadlessOutputs : Effekt<Deps, Msg> by Effekt.invoke({ deps ->
            deps.surveysHeadlessOutputs.map {
                Msg.SurveysHeadlessOutput(it)
            }
        })

        object NotifyInAppReviewAboutNpsShowing : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            val today = LocalDate.now()
            deps.inAppReviewHelper.inAppReviewStore.setLastNpsShowingDate(today)
        })

    }
}
