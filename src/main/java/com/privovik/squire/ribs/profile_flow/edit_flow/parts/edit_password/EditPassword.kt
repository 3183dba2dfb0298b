package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.badoo.ribs.core.Rib as k_2
import io.reactivex.functions.Consumer as b_2
import io.reactivex.ObservableSource as b1_2

/**
 * Inputs switch the step on or off; the only output carries the updated password.
 */
interface EditPassword : k_2 {

  interface Dependency {

    val output: b_2<Output>

    val input: b1_2<Input>

  }


  sealed class Input {
    data class Activate(val activate: Boolean) : Input()
  }

  sealed class Output {
    data class PasswordUpdated(val password: String): Output()
  }

  /**
   * Defaults to the standard view factory when no customisation is given.
   */
  class Customisation(
    val viewFactory: EditPasswordView.Factory = EditPasswordViewImpl.Factory()
  )

}
