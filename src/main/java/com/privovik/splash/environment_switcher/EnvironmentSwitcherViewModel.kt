/*
 * Runs EnvironmentSwitcher's update, starting from the state that init builds from the injected
 * Deps. The same Deps are passed on to EffektViewModel.
 */
package com.privovik.splash.environment_switcher

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import javax.inject.Inject

class EnvironmentSwitcherViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: EnvironmentSwitcher.Deps,
) : EffektViewModel<EnvironmentSwitcher.State, EnvironmentSwitcher.Msg, EnvironmentSwitcher.Deps>(
    EnvironmentSwitcher.init(deps),
    EnvironmentSwitcher::update,
    deps,
)
