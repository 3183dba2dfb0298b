/*
 * Connects the create-account feature to its view, its parent and analytics. While the view is
 * between start and stop (X0, the imported startStop), state reaches the view through
 * StateToViewModel, and view wishes go to the feature, the view-event consumer and analytics. From
 * attach to destroy (b0, the imported createDestroy), feature news goes to the parent output and
 * the news consumer. Over the same span, parent input reaches the feature through InputToWish.
 * After these bindings, onAttach switches the router to the password screen.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics.CreateAccountAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper.StateToViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPassword
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class CreateAccountInteractor(
  buildParams: BuildParams,
  private val input: ObservableSource<CreateAccount.Input>,
  val output: Consumer<in CreateAccount.Output>,
  val feature: CreateAccountFeature,
  private val analytics: CreateAccountAnalytics
) : Interactor<CreateAccountView>(buildParams, feature) {

  /**
   * Set by CreateAccountBuilder and read in onAttach, so reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var router: CreateAccountRouter

  private val newsConsumer = CreateAccountConsumer(this, 1)

  private val viewEventConsumer = CreateAccountConsumer(this, 2)

  /**
   * Input source for the InputPassword child; a PublishRelay keeps no value, so only events sent
   * after the child subscribes reach it.
   */
  val passwordInputRelay: PublishRelay<InputPassword.Input> = PublishRelay.create()

  override fun onViewCreated(viewLifecycleOwner: Lifecycle, view: CreateAccountView) {
    viewLifecycleOwner.X0 {
      bind((feature to view).E0(StateToViewModel))
      bind(view to feature)
      bind(view to viewEventConsumer)
      bind(view to analytics)
    }
  }

  override fun onAttach(ribLifecycleOwner: Lifecycle) {
    ribLifecycleOwner.b0 {
      bind((feature.news to output).E0(NewsToOutput))
      bind(feature.news to newsConsumer)
      bind((input to feature).E0(InputToWish))
    }
    // Replacing the initial Default configuration with Password makes the router attach the
    // InputPassword child.
    router.replace(CreateAccountRouter.Configuration.Content.Password)
  }
}
