/*
 * Drives the main screen with a message-to-state reducer: each Main.Msg yields an Upd holding the
 * next state and a set of effects such as navigation, pop-ups, analytics and deep-link input. The
 * initialized flag gates root setup and logout, so the ribs root is installed only once per
 * session. Intents without data start the root rib with the default input, while intents with data
 * go to the deep-link headless feature, whose outputs are later mapped to Root.Input.AppStart
 * values stored as an Event in state. Errors are exposed separately as a StateFlow for an error
 * dialog.
 */
package com.privovik.squire.android.main

import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.privovik.common.event.Event
import com.privovik.common.globalerror.GlobalErrorManager
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.withEffekt
import com.privovik.pop_up_messages.SharedPopUpMessagesEffects
import com.privovik.resources.Text
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.ribs.root.Root
import com.privovik.squire.screens.home.deep_links.DeepLinksHeadless
import com.privovik.squireui.globalerror.ErrorDialogData
import com.privovik.surveys.headless.SurveysHeadless
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

internal class MainViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  deps: Main.Deps,
) : EffektViewModel<Main.State, Main.Msg, Main.Deps>(
  init = Main.init(),
  restore = { Main.init() },
  update = { msg: Main.Msg, state: Main.State ->
    when (msg) {
      is Main.Msg.OnViewReCreated -> {
        // On every view recreation the splash-then-content effect is requested, whatever the
        // initialized flag holds, and state is left unchanged.
        if (state.initialized) {
          Upd(state, setOf(Main.Effects.ShowSplashAndThenContent))
        } else {
          Upd(
            state = state,
            effects = setOf(Main.Effects.ShowSplashAndThenContent),
          )
        }
      }
      is Main.Msg.SetupRootScreen -> {
        // Repeated setup messages after initialization produce no effects, so the root is never
        // replaced twice within a session.
        if (state.initialized) {
          Upd(state, emptySet())
        } else {
          // The flag is set in the same Upd that installs Screens.ribs() as the new root through
          // the router in deps.
          val newState = state.copy(initialized = true)
          val effekts = setOf(
            NavigationEffects.NewRoot<Main.Deps, Main.Msg>(
              Screens.ribs(),
              { it.router },
            ),
          )
          Upd(newState, effekts)
        }
      }
      is Main.Msg.LogoutRequested -> {
        // A logout before initialization is logged as an assertion failure and otherwise ignored.
        if (!state.initialized) {
          val e = AssertionException("logout requests should be emitted only after initialization")
          timber.log.Timber.e(e)
          Upd(
            state = state,
            effects = emptySet(),
          )
        } else {
          // Clearing the flag lets a later SetupRootScreen install the ribs root again; meanwhile
          // the root becomes an empty Fragment placeholder and the splash is shown.
          val newState = state.copy(initialized = false)
          val effekts = setOf(
            NavigationEffects.NewRoot(
              FragmentScreen("Fragment") { Fragment() },
              { it.router },
            ),
            Main.Effects.ShowSplashAndThenContent,
          )
          Upd(newState, effekts)
        }
      }
      is Main.Msg.DeepLinkReceived -> {
        // An intent with no data URI starts the app normally without involving the deep-link
        // feature.
        if (msg.intent.data == null) {
          val newState = state.copy(
            sendRootRibInput = Event(Root.Input.AppStart.Default),
          )
          Upd(newState, emptySet())
        } else {
          state.withEffekt(
            Main.Effects.SendDeepLinkInput(
              DeepLinksHeadless.Input.DeepLinkIntent(msg.intent),
            ),
          )
        }
      }
      is Main.Msg.DeepLinkFeatureOutput -> {
        // Every finished output maps to a root start input; for example, WithApptId with
        // appointmentId 42 becomes DeepLinkAppointmentId(42).
        when (val o = msg.output) {
          is DeepLinksHeadless.Output.DeepLinkProcessingFinished.WithNoData -> {
            val newState = state.copy(
              sendRootRibInput = Event(Root.Input.AppStart.Default),
            )
            Upd(newState, emptySet())
          }
          is DeepLinksHeadless.Output.DeepLinkProcessingFinished.WithWebLink -> {
            // A web link still starts the root with the default input and additionally opens the
            // URL in an external activity via ACTION_VIEW.
            val nState = state.copy(
              sendRootRibInput = Event(Root.Input.AppStart.Default),
            )
            nState.withEffekt(
              NavigationEffects.NavigateTo(
                ActivityScreen(null) { Intent(Intent.ACTION_VIEW, Uri.parse(o.url)) },
                routerProvider = { it.router },
              ),
            )
          }
          is DeepLinksHeadless.Output.DeepLinkProcessingFinished.DeepLinkProcessingSucceededWithAppt -> {
            // This case reuses DeepLinkReservationCode, the same input as WithReservationCode
            // below.
            val newState = state.copy(
              sendRootRibInput = Event(Root.Input.AppStart.DeepLinkReservationCode(o.openAppointmentWithCode)),
            )
            Upd(newState, emptySet())
          }
          is DeepLinksHeadless.Output.DeepLinkProcessingFinished.WithApptId -> {
            val newState = state.copy(
              sendRootRibInput = Event(Root.Input.AppStart.DeepLinkAppointmentId(o.appointmentId)),
            )
            Upd(newState, emptySet())
          }
          is DeepLinksHeadless.Output.DeepLinkProcessingFinished.WithReservationCode -> {
            val newState = state.copy(
              sendRootRibInput = Event(Root.Input.AppStart.DeepLinkReservationCode(o.reservationCode)),
            )
            Upd(newState, emptySet())
          }
        }
      }
      is Main.Msg.ScreenStarted -> {
        state.withEffekt(Main.Effects.SendScreenViewEvent(msg.analyticsScreenName))
      }
      is Main.Msg.SurveysHeadlessOutput -> {
        when (val surveyMsg = msg.surveysHeadlessOutput) {
          is SurveysHeadless.Output.ShowSurveyPopUp -> {
            // With forceShowing false the survey message is only requested, leaving the decision
            // to show it to the pop-up messages feature.
            state.withEffekt(
              SharedPopUpMessagesEffects.RequestPopUpShowing(
                message = surveyMsg.message,
                forceShowing = false,
                inputsProvider = { it.popUpMessagesHeadlessInputs },
              ),
            )
          }
        }
      }
      is Main.Msg.ShowCampaignPopUpMessage -> {
        // One message marks the pop-up as shown, opens its survey screen with the container
        // cleared, and notifies in-app review that an NPS survey appeared.
        val effekts = setOf(
          SharedPopUpMessagesEffects.OnPopUpMessageShown(
            message = msg.message,
            inputsProvider = { it.popUpMessagesHeadlessInputs },
          ),
          NavigationEffects.NavigateTo(
            screen = Screens.Surveys.surveyScreen(msg.message),
            clearContainer = true,
            routerProvider = { it.router },
          ),
          Main.Effects.NotifyInAppReviewAboutNpsShowing,
        )
        Upd(
          state = state,
          effects = effekts,
        )
      }
    }
  },
  deps = deps,
  savedStateHandle = savedStateHandle,
),
  GlobalErrorManager,
  CanShowError {

  // Holds the current error dialog state, starting hidden; the view reads it through
  // errorDialogStateView.
  private val errorDialogState = MutableStateFlow<ErrorDialogData>(ErrorDialogData.Hide)

  val errorDialogStateView: StateFlow<ErrorDialogData> = errorDialogState

  override fun show(
    message: Text,
    onDismiss: () -> Unit,
  ) {
    // StateFlow ignores an assignment equal to its current value, so resetting to Hide first keeps
    // an identical Show from being dropped; collectors may still see only the final Show.
    errorDialogState.value = ErrorDialogData.Hide
    errorDialogState.value = ErrorDialogData.Show(message)
  }

  override fun showError(error: Text) {
    // The override cannot declare defaults, so this call uses the onDismiss default from the
    // overridden signature.
    show(error)
  }

  override fun showError(errorMessage: Int) {
    // Wraps the string resource id so both overloads end in the same show path.
    showError(Text.ResText(errorMessage))
  }
}
