package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

/** RequiredInformation contract. */
interface RequiredInformation : Rib {

  /** Input to this RequiredInformation. */
  sealed class Input {

  }

  /** Output from this RequiredInformation. */
  sealed class Output {

    /**
     * Carries all four fields back to the parent; the trailing comma lets fields be added without
     * touching the last line.
     */
    data class UpdatedInformation(
      val firstName: String,
      val lastName: String,
      val phone: String,
      val email: String,
    ): Output()
    object Close : Output()
  }

  /** Dependencies provided to this RequiredInformation by the parent. */
  interface Dependency : CanProvideScope {

    /**
     * The interactor sends its output to this consumer.
     */
    fun signInFlowConsumer(): SignInFlowConsumer

    /**
     * The interactor takes its input from this relay.
     */
    fun relay(): PublishRelay<Input>
  }

  /** Customisations of this RequiredInformation by the parent. */
  class Customisation(
    val viewFactory: RequiredInformationView.Factory = RequiredInformationViewImpl.Factory(),
    val transitionHandler: TransitionHandler? = null,
  )
}
