/*
 * Builds the pop-up messages view model on EffektViewModel, handing it the initial update plus the
 * restore and update functions that drive its state.
 */
package com.privovik.pop_up_messages

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import javax.inject.Inject

class PopUpMessagesHeadlessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: PopUpMessagesHeadless.Deps,
) : EffektViewModel<PopUpMessagesHeadless.State, PopUpMessagesHeadless.Msg, PopUpMessagesHeadless.Deps>(
    Upd(
        PopUpMessagesHeadless.State.Idle,
        setOf(PopUpMessagesHeadless.Effects.SubscribeToInputs),
    ),
    PopUpMessagesHeadless::restore,
    PopUpMessagesHeadless::update,
    deps,
    savedStateHandle,
)
