/*
 * Declares the model types for the taxes and fees sheet. Deps carries the args, State holds only
 * the price breakdown, and init is where that State is built, with no effects requested.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees

import android.os.Parcelable
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Sheet breaking the taxes and fees of the order down; it only shows them.
 */
object TaxesAndFees {

    class Deps @Inject constructor(
        val args: TaxesAndFeesArgs,
    )

    /**
     * Parcelable, so the state can be written into a Bundle and read back.
     */
    @Parcelize
    data class State(
        val priceInformation: PriceInformation,
    ) : Parcelable

    sealed class Msg

    /**
     * Copies priceInformation out of the args as the whole initial state.
     */
    fun init(args: TaxesAndFeesArgs): Upd<State, Msg, Deps> = Upd(State(args.priceInformation), emptySet())
}
