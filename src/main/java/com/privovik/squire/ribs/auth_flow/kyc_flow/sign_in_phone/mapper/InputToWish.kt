/*
 * Maps parent input to a feature wish: the single input case copies last name, phone and email
 * into a ProceedSendCode wish, and the when without an else forces any new input case to be
 * handled here.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhone
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature

object InputToWish : (SignInPhone.Input) -> SignInPhoneFeature.Wish {

  override fun invoke(input: SignInPhone.Input): SignInPhoneFeature.Wish = when (input) {
    is SignInPhone.Input.ProceedSendCode -> input.run {
      SignInPhoneFeature.Wish.ProceedSendCode(lastName = lastName, phone = phone, email = email)
    }
  }
}
