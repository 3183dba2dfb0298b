/*
 * Declares the contract between the create-account RIB and its parent. The Dependency supplies the
 * DI scope, a relay of Input and the consumer of Output. Customisation carries the view factory
 * and an optional transition handler, and CreateAccountBuilder reads both.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupOutputConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

interface CreateAccount : Rib {

  interface Dependency : CanProvideScope {
    fun getInput(): PublishRelay<Input>
    fun getSignupFlow(): SignupOutputConsumer
  }

  sealed class Output {
    data class AccountDataConfirmed(val email: String, val password: String) : Output()
    object Proceed : Output()
    object Close : Output()
  }

  sealed class Input {
    data class Processing(val processing: Boolean) : Input()
  }

  class Customisation(
    val viewFactory: CreateAccountView.Factory = CreateAccountViewImpl.Factory(),
    val transitionHandler: TransitionHandler? = null
  )
}
