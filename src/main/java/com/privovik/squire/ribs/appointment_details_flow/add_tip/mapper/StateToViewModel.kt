/*
 * Builds the add-tip view model from feature state. It picks a format string by tip mode, resolves
 * the appointment's currency, and formats the percent and cents into one tipCalculation label.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper

import com.privovik.common.utils.MoneyUtils
import com.privovik.common.Const
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature
import java.util.Currency
import timber.log.Timber

internal object StateToViewModel : (AddTipFeature.State) -> AddTipView.ViewModel {
    override fun invoke(state: AddTipFeature.State): AddTipView.ViewModel {
        // In CUSTOM mode the amount was entered and the percent is derived, so the tilde marks the
        // percent as approximate; in other modes it marks the amount instead.
        val format = if (state.tipSelected == AddTipView.TipSelected.CUSTOM)
            "~%d%% (%s)"
        else
            "%d%% (~%s)"

        val currency: Currency = state.appointment?.let { appointment: AppointmentForValidation ->
            val currencyCode: String? = appointment.currency
            // A null or empty code is logged and replaced by Const.defaultCurrency, as is a null
            // appointment. The code is uppercased because Currency.getInstance expects an ISO 4217
            // code and throws IllegalArgumentException for an unknown one.
            if (currencyCode.isNullOrEmpty()) {
                val message = "appointment currency shouldn't be null"
                Timber.e(message)
                Const.defaultCurrency
            } else {
                Currency.getInstance(currencyCode.uppercase())
            }
        } ?: Const.defaultCurrency

        // tipPercents falls back to an empty list while no appointment is set.
        return AddTipView.ViewModel(
            isLoading = state.isLoading,
            tipSelected = state.tipSelected,
            tipCalculation = String.format(
                format,
                state.tipPercent,
                MoneyUtils.getMoneyWith2decimalPlacesNoSymbols(currency, state.tipInCents)
            ),
            tipPercents = state.appointment?.availableTips ?: emptyList(),
            currency = currency,
            isCancelled = state.isCancelled
        )
    }
}
