/*
 * Projects feature state onto the view model by copying six fields one to one, with nothing
 * derived, so any new view-model field needs a matching state field or a value computed here.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneView
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature

object StateToViewModel : (SignInPhoneFeature.State) -> SignInPhoneView.ViewModel {

  override fun invoke(state: SignInPhoneFeature.State): SignInPhoneView.ViewModel =
    SignInPhoneView.ViewModel(
      skipFirstPage = state.skipFirstPage,
      requestingCode = state.requestingCode,
      showCode = state.showCode,
      alreadyShowingCode = state.alreadyShowingCode,
      phoneNumber = state.phoneNumber,
      codeState = state.codeState
    )
}
