/*
 * Registered by callWithRefreshToken while the token refresh call runs: a client error (4xx) of
 * that call means the stored token is no longer accepted, which the app expects and handles by
 * signing out, so TryCall reports it as expected rather than as an error.
 */
package com.privovik.common.network.authenticator

import com.privovik.common.trymonad.adapter.TryCall
import java.util.function.Predicate

class RefreshTokenErrorPredicate : Predicate<TryCall.HttpErrorInfo> {
  override fun test(info: TryCall.HttpErrorInfo): Boolean = info.code in 400..499
}
