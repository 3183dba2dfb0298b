package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import a9.e_2
import androidx.lifecycle.m0_2
import rib.build.d_2
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics.CreateAccountAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.mapper.StateToViewModel
import dk.b_2
import dt.X0
import dt.b0
import e0.E0
import app.routing.configuration.m_2
import jr.r_2

class CreateAccountInteractor(
  buildParams: d_2,
  private val input: r_2,
  private val output: qr.e_2,
  private val feature: CreateAccountFeature,
  private val analytics: CreateAccountAnalytics
) : e_2<CreateAccountView, CreateAccountRouter>(buildParams, feature) {

  /**
   * Assigned by the builder after construction; reading it earlier throws.
   */
  lateinit var router: CreateAccountRouter

  /**
   * The integer picks which consumer behaviour is used; the builder uses 0 for the child password
   * output.
   */
  private val newsConsumer = CreateAccountConsumer(this, 1)

  private val viewEventConsumer = CreateAccountConsumer(this, 2)

  val passwordInputRelay: b_2<CreateAccount.Input> = b_2()

  /**
   * View bindings live only while the view lifecycle is active and are rebuilt when the view is
   * recreated.
   */
  override fun c(viewLifecycleOwner: m0_2, view: CreateAccountView) {
    viewLifecycleOwner.X0 {
      b((feature to view).E0(StateToViewModel))
      a(view to feature)
      a(view to viewEventConsumer)
      a(view to analytics)
    }
  }

  override fun b(ribLifecycleOwner: m0_2) {
    ribLifecycleOwner.b0 {
      // News is sent both to the outer output (through the mapper) and to the local news consumer.
      b((feature.A to output).E0(NewsToOutput))
      a(feature.A to newsConsumer)
      b((input to feature).E0(InputToWish))
    }
    // Switches from the empty default content to the password child as soon as the RIB lifecycle
    // starts.
    router.c.d(m_2(CreateAccountRouter.Configuration.Content.Password))
  }
}
