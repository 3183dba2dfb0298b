/*
 * Gives the code screen a view model that starts from OtpCommon.init with the screen's args and
 * runs OtpCommon.update.
 */
package com.privovik.squire.screens.otp.common

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import javax.inject.Inject

class OtpCommonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: OtpCommon.Deps,
) : EffektViewModel<OtpCommon.State, OtpCommon.Msg, OtpCommon.Deps>(
    OtpCommon.init(deps.args),
    OtpCommon::update,
    deps,
)
