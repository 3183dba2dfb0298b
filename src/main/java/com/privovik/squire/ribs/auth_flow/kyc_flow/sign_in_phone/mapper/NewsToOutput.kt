/*
 * Translates feature news into the outputs the parent rib receives, one case per news type.
 * Authorization forwards its token and customer, code entry becomes a plain output object, and a
 * disabled account forwards the disabled customer.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper

import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhone
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature

object NewsToOutput : (SignInPhoneFeature.News) -> SignInPhone.Output {

  override fun invoke(news: SignInPhoneFeature.News):  SignInPhone.Output = when (news) {
    is SignInPhoneFeature.News.SignInPhoneorized -> news.run {
      SignInPhone.Output.DidSignInPhoneorized(token = token, customer = customer)
    }
    is SignInPhoneFeature.News.DidEnterCode -> SignInPhone.Output.DidEnterCode
    is SignInPhoneFeature.News.AccountIsDisabled -> news.run {
      SignInPhone.Output.AccountIsDisabled(disabledCustomer)
    }
  }
}
