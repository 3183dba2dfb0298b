/*
 * Contract between the edit-password rib and its parent. The parent supplies an Input stream
 * (Activate toggles the form) and a Consumer that receives Output.PasswordUpdated. Customisation
 * defaults the view factory to EditPasswordViewImpl.Factory.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.badoo.ribs.core.Rib
import io.reactivex.functions.Consumer
import io.reactivex.ObservableSource

interface EditPassword : Rib {

  interface Dependency {

    val output: Consumer<Output>

    val input: ObservableSource<Input>

  }


  sealed class Input {
    data class Activate(val activate: Boolean) : Input()
  }

  sealed class Output {
    data class PasswordUpdated(val password: String): Output()
  }

  class Customisation(
    val viewFactory: EditPasswordView.Factory = EditPasswordViewImpl.Factory()
  )

}
