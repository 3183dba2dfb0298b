package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import com.github.terrakok.cicerone.Router as l_2

private object DepsRouter : Function1<BookingAgreementPrompts.Deps, l_2> {

  /**
   * Exposes the router held in Deps for callers that need only the router.
   */
  override fun invoke(deps: BookingAgreementPrompts.Deps) = deps.router
}
