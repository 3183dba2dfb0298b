/*
 * Declares the create-account screen as a RIB view that emits feature Wishes and consumes
 * ViewModels. The ViewModel holds the field texts, per-field error flags, readiness to proceed and
 * a processing flag, and Factory takes no dependency.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface CreateAccountView : RibView, ObservableSource<com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature.Wish>, Consumer<CreateAccountView.ViewModel> {

  data class ViewModel(
    val emailText: String,
    val passwordText: String,
    val readyToProceed: Boolean,
    val emailError: Boolean,
    val passwordError: Boolean,
    val processing: Boolean
  )

  interface Factory : ViewFactory<Nothing?, CreateAccountView>
}
