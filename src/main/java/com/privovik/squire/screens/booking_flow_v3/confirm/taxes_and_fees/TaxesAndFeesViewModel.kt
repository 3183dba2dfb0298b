/*
 * Holds the taxes and fees state built once by TaxesAndFees.init. The restore lambda keeps the
 * State it is given and the update lambda ignores every message, so the state never changes and no
 * effect is ever requested.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import javax.inject.Inject

class TaxesAndFeesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: TaxesAndFees.Deps
) : EffektViewModel<TaxesAndFees.State, TaxesAndFees.Msg, TaxesAndFees.Deps>(
    TaxesAndFees.init(deps.args),
    { Upd(it, emptySet()) },
    { _, state -> Upd(state, emptySet()) },
    deps,
    savedStateHandle
)
