/*
 * Returns the same Pair of alert inputs and error delegate taken from Deps, as a separate
 * singleton function object.
 */
package com.privovik.squire.screens.otp.common

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate

internal object OtpCommonHandleSendCodeResult4Lambda: Function1<OtpCommon.Deps, Pair<AlertShower.Inputs, ErrorDelegate>> {
    override fun invoke(deps: OtpCommon.Deps): Pair<AlertShower.Inputs, ErrorDelegate> = Pair(deps.alertShowerInputs, deps.errorDelegate)
  }
