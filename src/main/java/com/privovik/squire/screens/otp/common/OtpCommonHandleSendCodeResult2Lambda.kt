/*
 * Picks the alert inputs and error delegate out of Deps as one Pair, so both come from a single
 * function object.
 */
package com.privovik.squire.screens.otp.common

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate

internal object OtpCommonHandleSendCodeResult2Lambda: Function1<OtpCommon.Deps, Pair<AlertShower.Inputs, ErrorDelegate>> {
    override fun invoke(deps: OtpCommon.Deps): Pair<AlertShower.Inputs, ErrorDelegate> = Pair(deps.alertShowerInputs, deps.errorDelegate)
  }
