/*
 * Assembles the create-account RIB. It opens a Toothpick sub-scope and creates the feature,
 * interactor, router and view factory. It also nests an InputPassword builder whose output goes
 * back through the interactor and whose input comes from the interactor's password relay. The
 * interactor must receive its router before the node exists, and the scope is closed when the
 * returned node is destroyed.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics.CreateAccountAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

class CreateAccountBuilder(
  private val dependency: CreateAccount.Dependency
) : Builder<CreateAccount>(
  object : CreateAccount {
  }
) {

  override fun build(buildParams: BuildParams): Node {
    val customisation = CreateAccount.Customisation()

    // The sub-scope is keyed by the CreateAccount class and is the same object later handed, as
    // subScope, to the InputPassword child.
    val scope = dependency.scope.openSubScope(CreateAccount::class.java)
    val subScope = scope
    // The flow-name binding is installed before analytics is resolved, so it is already in the
    // scope when that instance is looked up.
    scope.installModules(
      module {
        bind(String::class.java).withName(FlowName::class.java).toInstance("auth_flow")
      }
    )

    val feature = CreateAccountFeature()

    val inputListener = dependency.getInput()

    val output = dependency.getSignupFlow()

    val analytics = scope.getInstance(CreateAccountAnalytics::class.java)

    val interactor = CreateAccountInteractor(buildParams, inputListener, output, feature, analytics)

    val inputPasswordBuilder = InputPasswordBuilder(
      object : InputPassword.Dependency {
        override val output: Consumer<in InputPassword.Output> = CreateAccountConsumer(interactor, 0)
        override val input: ObservableSource<InputPassword.Input> = interactor.passwordInputRelay
        override val scope: Scope = subScope
      },
      false
    )

    val router = CreateAccountRouter(buildParams, inputPasswordBuilder, customisation.transitionHandler)
    // router is lateinit in the interactor and is read in onAttach, so it has to be assigned here,
    // before the node can attach.
    interactor.router = router

    // The factory's dependency type is Nothing?, so null is the only argument it accepts.
    val view = customisation.viewFactory(null)

    return CreateAccountNode(buildParams, view, router, interactor).also {
      scope.closeOnDestroy(it)
    }
  }
}
