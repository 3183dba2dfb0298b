/*
 * Maps SignupFeature news to an optional Signup.Output; each of the six listed news cases yields
 * null.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.Signup
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature

// News is not forwarded as output
internal object NewsToOutput : (SignupFeature.News) -> Signup.Output? {
  /**
   * This when is an expression with no else branch, so it has to stay exhaustive: any News case
   * added later must get its own branch here before the code compiles.
   */
  override fun invoke(news: SignupFeature.News): Signup.Output? =
    when (news) {
      is SignupFeature.News.UserCreated -> null
      is SignupFeature.News.UserSaved -> null
      is SignupFeature.News.UserCreationFailed -> null
      is SignupFeature.News.CodeRequestError -> null
      is SignupFeature.News.CodeRequestSuccess -> null
      is SignupFeature.News.AccountIsDisabled -> null
    }
}
