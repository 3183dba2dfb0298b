package com.privovik.squire.ribs.auth_flow.signup_flow.signup.analytics

import io.reactivex.functions.Consumer as ViewRenderer

class SignupAnalytics : ViewRenderer<SignupAnalytics.Event> {

  override fun accept(event: Event) {
    // With no Event subclasses, only the else branch exists and every call does nothing.
    when (event) {
      else -> Unit
    }
  }

  sealed class Event
}
