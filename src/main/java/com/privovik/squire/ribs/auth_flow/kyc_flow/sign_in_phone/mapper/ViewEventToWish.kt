/*
 * Converts view events into feature wishes, with a nullable result so that an event can yield no
 * wish at all.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneView
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature

object ViewEventToWish : (SignInPhoneView.Event) -> SignInPhoneFeature.Wish? {

  override fun invoke(event: SignInPhoneView.Event): SignInPhoneFeature.Wish? = when (event) {
    is SignInPhoneView.Event.PressedContinue -> SignInPhoneFeature.Wish.ShowCode
    is SignInPhoneView.Event.ShowedCodeContainer -> event.run {
      // Passes the event's showed flag through, so the feature is told whether the code container
      // was actually displayed.
      SignInPhoneFeature.Wish.ConfirmShowCode(showed)
    }
    is SignInPhoneView.Event.DidEnterCode -> SignInPhoneFeature.Wish.DidEnterCode(event.code)
    is SignInPhoneView.Event.PressedResendCode -> SignInPhoneFeature.Wish.ResendCode
    is SignInPhoneView.Event.StartEditing -> SignInPhoneFeature.Wish.EditingCode
    is SignInPhoneView.Event.Close -> null
  }
}
