/*
 * Shows EditPaymentMethod's state as a bottom sheet list and turns taps into its messages. The
 * args reach the view model's Deps through the module bound in modules(). Row taps become
 * add-card, select or edit messages. render() either rebuilds the list (the methods, then an
 * add-card row) or, once closeScreen is set, dismisses the sheet.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import android.os.Bundle
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmPaymentMethodListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmPaymentMethodDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmMapper
import toothpick.config.Module

/**
 * Sheet listing the payment methods, the chosen one checked, with a row to add a card.
 */
class EditPaymentMethodFragment : BottomSheetFragment<EditPaymentMethod.State, EditPaymentMethod.Msg, EditPaymentMethod.Deps>(R.layout.fragment_bottom_sheet_list) {

    companion object {
        /**
         * The args must be set before the view model's scope is built, because modules() reads
         * this property to bind them.
         */
        fun newInstance(args: EditPaymentMethodArgs) = EditPaymentMethodFragment().apply {
            editPaymentMethodArgs = args
        }

        /**
         * Id of the synthetic add-card row. onItemClick compares tapped ids against it to tell
         * that row from real payment methods.
         */
        private const val ADD_CARD_ITEM_ID = "CREDIT_DEBIT_CARD"
    }

    override val viewModel: EditPaymentMethodViewModel by viewModel()

    internal var editPaymentMethodArgs: EditPaymentMethodArgs by FragmentArgumentDelegate()

    private val binding by viewBindingFragment(FragmentBottomSheetListBinding::bind)

    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            // The same args instance is what EditPaymentMethod.Deps receives, and
            // EditPaymentMethod.init reads the list and selection from it.
            bind(EditPaymentMethodArgs::class.java).toInstance(editPaymentMethodArgs)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.confirm_booking_payment_method)
        binding.closeButton.setOnClickListener { dismiss() }
        // Delegates are installed once here. The items themselves arrive on each render().
        binding.list.addDelegates(
            bookingConfirmPaymentMethodDelegate(
                onItemClick = {
                    if (it.id == ADD_CARD_ITEM_ID) {
                        dispatch(EditPaymentMethod.Msg.OnAddCardClicked)
                    } else {
                        dispatch(EditPaymentMethod.Msg.OnPaymentMethodClicked(it.id))
                    }
                },
                onEditClick = { dispatch(EditPaymentMethod.Msg.OnEditClicked(it.id)) },
            )
        )
    }

    override fun render(state: EditPaymentMethod.State) {
        // Every accepted choice in EditPaymentMethod.update sets closeScreen, so dismissal happens
        // in render, and no list is rebuilt for a sheet that is closing.
        if (state.closeScreen) {
            dismiss()
            return
        }
        val methods = state.paymentMethods.map {
            // Only the selected method gets clickable = true, which the mapper turns into the
            // checkmark and, for a Stripe card, the edit button. For example, with methods a and b
            // and b selected, only row b is checked. With no selection, no row is checked.
            BookingConfirmMapper.toPaymentMethodListItem(it, clickable = it.id == state.selectedPaymentMethod?.id, enabled = true)
        }
        val addCard = BookingConfirmPaymentMethodListItem(
            id = ADD_CARD_ITEM_ID,
            icon = Image.ResImage(R.drawable.ic_payment_card_v2),
            title = Text.ResText(R.string.credit_debit_card),
            isSelected = false,
        )
        // The add-card row always sits after the methods, whatever the selection.
        binding.list.setItems(methods + addCard, null)
    }
}
