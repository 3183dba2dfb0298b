/*
 * View model for the payment method sheet: it starts from EditPaymentMethod.init with the injected
 * args, keeps a given state without effects, and routes messages to EditPaymentMethod.update.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import javax.inject.Inject

class EditPaymentMethodViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: EditPaymentMethod.Deps
) : EffektViewModel<EditPaymentMethod.State, EditPaymentMethod.Msg, EditPaymentMethod.Deps>(
    EditPaymentMethod.init(deps.args),
    { Upd(it, emptySet()) },
    EditPaymentMethod::update,
    deps,
    savedStateHandle
)
