/*
 * Builds the surveys screen view model by handing EffektViewModel the Surveys init, restore and
 * update functions, the injected deps and the saved state handle.
 */
package com.privovik.squire.screens.surveys

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import javax.inject.Inject

class SurveysViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Surveys.Deps
) : EffektViewModel<Surveys.State, Surveys.Msg, Surveys.Deps>(
    Surveys.init(deps.surveyCampaignPopUpMessage, deps.analyticsService),
    Surveys::restore,
    Surveys::update,
    deps,
    savedStateHandle
)
