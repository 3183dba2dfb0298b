/*
 * Hosts the SurveysHeadless loop in a view model, starting from its init update and passing its
 * messages to update with the injected Deps.
 */
package com.privovik.surveys.headless

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import javax.inject.Inject

class SurveysHeadlessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: SurveysHeadless.Deps,
) : EffektViewModel<SurveysHeadless.State, SurveysHeadless.Msg, SurveysHeadless.Deps>(
    SurveysHeadless.init,
    SurveysHeadless::update,
    deps,
)
