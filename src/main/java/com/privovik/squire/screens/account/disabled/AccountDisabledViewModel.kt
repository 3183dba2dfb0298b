/*
 * Runs the AccountDisabled loop: the first state comes from init with the injected Deps, messages
 * go through update, and effects get the same Deps.
 */
package com.privovik.squire.screens.account.disabled

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import javax.inject.Inject

class AccountDisabledViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: AccountDisabled.Deps,
) : EffektViewModel<AccountDisabled.State, AccountDisabled.Msg, AccountDisabled.Deps>(
    AccountDisabled.init(deps),
    AccountDisabled::update,
    deps,
)
