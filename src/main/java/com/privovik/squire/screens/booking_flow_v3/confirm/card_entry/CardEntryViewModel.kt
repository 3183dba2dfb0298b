/*
 * Connects the card-entry update function and restore step to an EffektViewModel, starting from a
 * state built from the injected arguments with no initial effects.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.event.Event
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Loading
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.State
import javax.inject.Inject

class CardEntryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: CardEntry.Deps
) : EffektViewModel<State, Msg, CardEntry.Deps>(
    Upd(initialState(deps), emptySet()),
    CardEntry::restore,
    CardEntryUpdate::update,
    deps,
    savedStateHandle
)

/**
 * Direct-booking flows show loading in the modal, others in the parent; a card passed in for
 * editing becomes the starting card and its info is wrapped in an Event for prefilling, which
 * stays null when there is nothing to edit.
 */
private fun initialState(deps: CardEntry.Deps): State = with(deps.cardEntryArgs) {
    return State(
        cardEntryArgs = deps.cardEntryArgs,
        loading = if (shouldBookDirectly) Loading.IN_MODAL else Loading.IN_PARENT,
        card = stripeCardToEdit,
        prefillCardInfo = stripeCardToEdit?.stripeCardInfo?.let { savedValue -> Event(savedValue) }
    )
}
