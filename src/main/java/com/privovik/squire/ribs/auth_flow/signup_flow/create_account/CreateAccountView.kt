package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

interface CreateAccountView : a_2, r_2<com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature.Wish>, e_2<CreateAccountView.ViewModel> {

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
