/*
 * Drives the screen that deletes or disables the current user's account as a message-update loop:
 * update maps each Msg and the current State to a new State plus effects, and the effects call the
 * repository, show alerts and report Output to the ParentListener. Pressing the action switches
 * State to Loading and runs PerformAction. PerformAction calls the repository and then waits on
 * Inputs for the main screen to report its reload. Its result returns as OnActionResult, the only
 * message update accepts while Loading. Success ends through NotifyParentAboutSuccess, while
 * failure restores Close and shows an error.
 */
package com.privovik.squire.screens.account.deletion.action

import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.toUpd
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType.Delete
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType.Disable
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object AccountDeletionAction {

    // region Deps
    class Deps @Inject constructor(
        val args: AccountDeletionActionArgs,
        router: Router,
        val parentListener: ParentListener,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.Inputs,
        val usersRepository: UsersRepository,
        val inputs: Inputs,
    )

    /**
     * Buffers one event beyond its collectors and drops the oldest when full, so tryEmit always
     * succeeds without suspending; with no replay, an event emitted while nothing is collecting is
     * not kept for a later collector.
     */
    class Inputs(val channel: MutableSharedFlow<Input> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )) : MutableSharedFlow<Input> by channel {

        override fun tryEmit(value: Input): Boolean {
            return channel.tryEmit(value)
        }
    }

    interface ParentListener {

        fun onOutput(output: Output)
    }
    // endregion

    // region MVU
    @Parcelize
    @Suppress("CanSealedSubClassBeObject")
    data class State(
        val title: Text,
        val reasonsToKeep: List<ReasonToKeep>,
        val actionButtonText: Text,
        val keepButtonText: Text,
        val topRightAction: TopRightAction
    ) : Parcelable {

        fun withTopRightAction(action: TopRightAction): State {
            return copy(topRightAction = action)
        }

        /**
         * Close is the idle state, Loading marks an action in flight and makes update ignore user
         * messages, and Success follows a completed action.
         */
        enum class TopRightAction {
            Close,
            Loading,
            Success
        }

        @Parcelize
        data class ReasonToKeep(val icon: Image, val title: Text, val description: Text) :
            Parcelable
    }

    sealed class Msg {

        object OnBackClicked : Msg()

        object OnCloseClicked : Msg()

        object OnActionClicked : Msg()

        object OnKeepAccountClicked : Msg()

        /**
         * Carries the repository failure, or on success whether the main screen reported a
         * successful reload within the timeout.
         */
        data class OnActionResult(val result: Try<MainScreenLoadingResult>) : Msg() {

            enum class MainScreenLoadingResult {
                Loaded,
                Failed
            }
        }
    }

    /**
     * Events pushed into Inputs from outside; PerformAction takes the first one that arrives after
     * the repository call succeeds.
     */
    sealed class Input {

        object MainScreenLoadSuccessfully : Input()

        object MainScreenLoadFailed : Input()
    }

    /**
     * Back and close leave the screen, keep closes it; the action runs once (Loading blocks the
     * user's gestures and the buttons). A failed action shows its error and gives the screen back;
     * a done one closes the flow when the main screen reloaded, else restarts the app.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when {
        // While an action runs, every message except its result is dropped with the state
        // unchanged and no effects. A back press during Loading does nothing, and a second
        // OnActionClicked cannot start a second repository call.
        state.topRightAction == State.TopRightAction.Loading && msg !is Msg.OnActionResult -> state.toUpd()
        else -> when (msg) {
            Msg.OnBackClicked -> state.stateWithEffect(Effects.NotifyParent(Output.GoBack))
            Msg.OnCloseClicked -> state.stateWithEffect(Effects.NotifyParent(Output.CloseScreen))
            Msg.OnKeepAccountClicked -> state.stateWithEffect(Effects.NotifyParent(Output.CloseScreen))
            // Both effects are issued in the same update, so the parent is told to block gestures
            // for as long as PerformAction is running.
            Msg.OnActionClicked -> Upd(
                state.withTopRightAction(State.TopRightAction.Loading),
                setOf(Effects.NotifyParent(Output.BlockUserGestures), Effects.PerformAction),
            )
            is Msg.OnActionResult -> when (val result = msg.result) {
                is Try.Failure -> Upd(
                    state.withTopRightAction(State.TopRightAction.Close),
                    setOf(Effects.NotifyParent(Output.AllowUserGestures), Effects.ShowError(result.error)),
                )
                is Try.Success -> state.withTopRightAction(State.TopRightAction.Success).stateWithEffect(
                    Effects.NotifyParentAboutSuccess(
                        when (result.value) {
                            // A reload reported as successful ends the whole flow; Failed, which
                            // also covers the 60-second timeout, asks the parent to restart the
                            // app instead.
                            Msg.OnActionResult.MainScreenLoadingResult.Loaded -> Output.ActionResultOutput.CloseAllFlow
                            Msg.OnActionResult.MainScreenLoadingResult.Failed -> Output.ActionResultOutput.RestartTheApp
                        }
                    )
                )
            }
        }
    }
    // endregion

    // region Output
    sealed class Output {

        object GoBack : Output()

        object CloseScreen : Output()

        sealed class ActionResultOutput: Output() {

            object CloseAllFlow : ActionResultOutput()

            object RestartTheApp : ActionResultOutput()
        }

        object BlockUserGestures : Output()

        object AllowUserGestures : Output()

    }
    // endregion

    // region Effekts
    object Effects {

        /**
         * Runs the repository call chosen by args and turns its outcome into exactly one
         * OnActionResult message; a repository failure returns at once without waiting for any
         * reload event.
         */
        object PerformAction : Effekt<Deps, Msg> by Effekt.single({ deps ->
            when (val actionResult = when (deps.args.selectedType) {
                Delete -> deps.usersRepository.deleteCurrentUser()
                Disable -> deps.usersRepository.disableCurrentUser()
            }) {
                is Try.Failure -> Msg.OnActionResult(Try.Failure(actionResult.error))
                is Try.Success -> {
                    // Waits at most 60 000 ms for the reload report; a timeout yields null, which
                    // becomes false, so it ends as Failed just like MainScreenLoadFailed.
                    val loadingResult = withTimeoutOrNull(60 * 1000) {
                        waitForMainScreenReloadEvent(deps.inputs)
                    } ?: false

                    val result =
                        if (loadingResult) Msg.OnActionResult.MainScreenLoadingResult.Loaded
                        else Msg.OnActionResult.MainScreenLoadingResult.Failed

                    Msg.OnActionResult(Try.Success(result))
                }
            }
        })

        /**
         * Waits 800 ms after the state has moved to Success, then shows the info alert matching
         * Delete or Disable, and only after that hands the output to the parent.
         */
        data class NotifyParentAboutSuccess(val output: Output.ActionResultOutput) :
            Effekt<Deps, Msg> by Effekt.idle({ deps ->
                delay(800)
                deps.alertShowerInputs.emit(
                    AlertShower.Input.ShowAlert(
                        when (deps.args.selectedType) {
                            Delete -> Text.ResText(R.string.account_action_delete_success_alert)
                            Disable -> Text.ResText(R.string.account_action_disable_success_alert)
                        }, AlertType.Info
                    )
                )
                deps.parentListener.onOutput(output)
            })

        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })

        /**
         * Converts the throwable to user-facing text through the error delegate and shows it as an
         * error alert.
         */
        data class ShowError(val error: Throwable) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.alertShowerInputs.emit(AlertShower.Input.ShowAlert(deps.errorDelegate.toText(error), AlertType.Error))
        })

        // Suspends until the main screen reports whether its reload succeeded.
        private suspend fun waitForMainScreenReloadEvent(inputs: Inputs): Boolean {
            // The first input of either kind decides the result; first stops the collection, so
            // later inputs are not read.
            return inputs.mapNotNull { input ->
                when (input) {
                    Input.MainScreenLoadSuccessfully -> true
                    Input.MainScreenLoadFailed -> false
                }
            }.first()
        }
    }
    // endregion
}
