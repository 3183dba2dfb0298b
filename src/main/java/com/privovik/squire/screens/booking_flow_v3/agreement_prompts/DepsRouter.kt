/*
 * Exposes, privately to this file, a function that reads the router from Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import com.github.terrakok.cicerone.Router

private object DepsRouter : Function1<BookingAgreementPrompts.Deps, Router> {

  override fun invoke(deps: BookingAgreementPrompts.Deps) = deps.router
}
