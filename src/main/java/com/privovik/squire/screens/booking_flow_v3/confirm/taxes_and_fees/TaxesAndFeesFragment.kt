/*
 * Bottom sheet that shows a read-only breakdown of the order's taxes and fees. newInstance stores
 * the args, and modules binds them so TaxesAndFeesViewModel can build its state from them. render
 * then turns that state into list rows.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees

import android.os.Bundle
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Money
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingTaxesAndFeesBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.LeftRightTextsWithIconListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.leftRightTextsWithIconListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmMapper
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesMapper
import toothpick.config.Module

/**
 * Taxes, fees and the booking and waiting-list fees when there are any, then their sum.
 */
class TaxesAndFeesFragment : BottomSheetFragment<TaxesAndFees.State, TaxesAndFees.Msg, TaxesAndFees.Deps>(R.layout.fragment_booking_taxes_and_fees) {

    companion object {
        /**
         * Use this rather than the bare constructor, because modules reads taxesAndFeesArgs and
         * needs it set first.
         */
        fun newInstance(args: TaxesAndFeesArgs) = TaxesAndFeesFragment().apply {
            taxesAndFeesArgs = args
        }
    }

    override val viewModel: TaxesAndFeesViewModel by viewModel()

    /**
     * Set once by newInstance and read by modules when the injection scope is built.
     */
    internal var taxesAndFeesArgs: TaxesAndFeesArgs by FragmentArgumentDelegate()

    private val binding by viewBindingFragment(FragmentBookingTaxesAndFeesBinding::bind)

    /**
     * Binds this exact args instance to TaxesAndFeesArgs so TaxesAndFees$Deps__Factory can resolve
     * it.
     */
    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            bind(TaxesAndFeesArgs::class.java).toInstance(taxesAndFeesArgs)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.taxes_n_fees)
        // Closing only dismisses the sheet; nothing is sent back.
        binding.closeButton.setOnClickListener { dismiss() }
        // The row delegate is given an empty click callback, so the rows do nothing when tapped.
        binding.list.addDelegates(leftRightTextsWithIconListItemDelegate { })
    }

    override fun render(state: TaxesAndFees.State) {
        val price = state.priceInformation
        // feesAmount counts the booking fee, or on a waiting list the waiting-list fee in its place (CartMapperKt):
        // the Fees row is the rest, so the rows add up to taxesAndFees
        val listedFee = if (price.waitingListFee.cents != 0L) price.waitingListFee else price.bookingFee
        // Worked example: taxes 3.00, fees 5.00, booking fee 2.00 and no waiting-list fee give
        // Taxes 3.00, Fees 3.00, Booking fee 2.00, then the total. With a waiting-list fee of 1.00
        // and the same fees, Fees shows 4.00, the Booking fee row is dropped and Waiting list fee
        // 1.00 appears. takeIf yields null for a dropped row, and listOfNotNull removes it.
        val rows = listOfNotNull(
            row("TAXES", R.string.taxes, price.taxesAmount),
            row("FEES", R.string.fees, price.feesAmount.withCents(price.feesAmount.cents - listedFee.cents)),
            row("BOOKING_FEE", R.string.booking_fee, price.bookingFee).takeIf { price.waitingListFee.cents == 0L && price.bookingFee.cents != 0L },
            row("WAITING_LIST_FEE", R.string.waiting_list_fee, price.waitingListFee).takeIf { price.waitingListFee.cents != 0L },
            LeftRightTextsWithIconListItem(
                id = "TOTAL",
                left = TaxesAndFeesMapper.toColoredText(Text.ResText(R.string.taxes_n_fees)),
                right = TaxesAndFeesMapper.toColoredText(BookingConfirmMapper.toPlainText(price.taxesAndFees)),
                icon = null,
            ),
        )
        // Either three or four rows are set. The booking-fee and waiting-list rows exclude each
        // other: one needs waitingListFee to be zero and the other needs it non-zero.
        binding.list.setItems(rows, null)
    }

    /**
     * Builds a plain row with label-styled left text. Only the TOTAL row uses TaxesAndFeesMapper's
     * coloured text instead.
     */
    private fun row(id: String, label: Int, amount: Money) = LeftRightTextsWithIconListItem(
        id = id,
        left = BookingConfirmMapper.toLabelText(Text.ResText(label)),
        right = BookingConfirmMapper.toPlainText(amount),
        icon = null,
    )
}
