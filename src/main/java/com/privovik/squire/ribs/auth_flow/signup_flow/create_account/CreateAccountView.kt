package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import jr.r_2
import n9.a_2
import n9.b_2
import qr.e_2

interface CreateAccountView : a_2, r_2, e_2 {

  /**
   * All fields are required, so building it needs every field to be given.
   */
  data class ViewModel(
    val emailText: String,
    val passwordText: String,
    val readyToProceed: Boolean,
    val emailError: Boolean,
    val passwordError: Boolean,
    val processing: Boolean
  )

  interface Factory : b_2<Nothing?, CreateAccountView>
}
