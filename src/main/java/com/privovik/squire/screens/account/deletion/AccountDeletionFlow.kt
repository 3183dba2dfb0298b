/*
 * Declares the state, messages, outputs, dependencies and effects of the account deletion flow for
 * an MVU loop. Its three effects act through Deps: they push input into the type-selection stream,
 * report an Output to the parent listener, or reset the parent router's navigation. update returns
 * a changed state and no effects.
 */
package com.privovik.squire.screens.account.deletion

import android.os.Parcelable
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.android.screens.RibsScreen as StartScreen
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection
import com.privovik.squire.utils.mvu.FlowNavigation
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object AccountDeletionFlow {
  @Parcelize
  data class State(val isHideable: Boolean, val typeSelected: AccountDeletionType?, val closeScreen: Boolean) : Parcelable {
    val hasTypeSelected = typeSelected != null
  }

  sealed class Msg {
    object CloseScreen : Msg()
    data class TypeSelectionOutput(val output: AccountDeletionTypeSelection.Output) : Msg()
    data class ActionOutput(val output: AccountDeletionAction.Output) : Msg()
    object OnScreenDismissed : Msg()
  }

  sealed class Output {
    object ScreenClosed : Output()
    object CloseRibsFlow : Output()
  }

  /**
   * Two Routers are injected: the one tagged FlowNavigation is the parentRouter that RestartTheApp
   * uses, and the other is resolved without a qualifier.
   */
  class Deps @Inject constructor(
    val typeSelectionInputs: AccountDeletionTypeSelection.Inputs,
    @FlowNavigation val parentRouter: Router,
    val router: Router,
    val parentListener: ParentListener,
  )

  class Effects {
    data class SendTypeSelectionInput(val input: AccountDeletionTypeSelection.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
      deps.typeSelectionInputs.emit(input)
    })

    data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
      deps.parentListener.onOutput(output)
    })

    // Resets the parent flow's navigation to the start screen.
    object RestartTheApp : Effekt<Deps, Msg> by Effekt.idle({ deps ->
      deps.parentRouter.newRootScreen(StartScreen())
    })
  }

  /**
   * Takes no message, so the result never depends on input: for example, a state with closeScreen
   * false comes back with closeScreen true, other fields unchanged, and an empty effect set.
   */
  fun update(state: State): Upd<State, Msg, Deps> = Upd(
    state.copy(closeScreen = true),
    emptySet(),
  )

  /**
   * Receives the Output values delivered by the NotifyParent effect.
   */
  interface ParentListener {
    fun onOutput(output: Output)
  }
}
