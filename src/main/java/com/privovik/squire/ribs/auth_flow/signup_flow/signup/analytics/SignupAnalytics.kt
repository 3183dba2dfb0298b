package com.privovik.squire.ribs.auth_flow.signup_flow.signup.analytics

import io.reactivex.functions.Consumer as ViewRenderer

class SignupAnalytics : ViewRenderer<SignupAnalytics.Event> {

  override fun accept(event: Event) {
    // With no Event subclasses, this when has no branches and every call does nothing.
    when (event) {
    }
  }

  sealed class Event
}
