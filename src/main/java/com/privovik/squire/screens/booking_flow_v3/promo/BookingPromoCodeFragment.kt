package com.privovik.squire.screens.booking_flow_v3.promo

import android.os.Bundle
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squireui.list.delegates.PrimaryButtonListItem
import com.privovik.squireui.list.delegates.inputs.TextLabelInputListItem
import com.privovik.squireui.list.delegates.inputs.textLabelInputListItemDelegate
import com.privovik.squireui.list.delegates.primaryButtonItemDelegate

/**
 * Sheet to enter a promo or gift card code; the parent applies it and answers through the inputs.
 */
class BookingPromoCodeFragment : BottomSheetFragment<BookingPromoCode.State, BookingPromoCode.Msg, BookingPromoCode.Deps>(R.layout.fragment_bottom_sheet_list) {

    companion object {
        fun newInstance() = BookingPromoCodeFragment()

        private const val CODE_ITEM_ID = "code"
        private const val APPLY_ITEM_ID = "apply"
    }

    override val viewModel: BookingPromoCodeViewModel by viewModel()

    private val binding by viewBindingFragment(FragmentBottomSheetListBinding::bind)

    private var code: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.booking_cart_promo_code)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.list.addDelegates(
            textLabelInputListItemDelegate { code = it },
            primaryButtonItemDelegate { dispatch(BookingPromoCode.Msg.OnApplyClicked(code)) },
        )
    }

    override fun render(state: BookingPromoCode.State) {
        // Once the parent has applied the code the sheet is done.
        if (state.applyState == BookingPromoCode.State.ApplyState.Applied) {
            dismiss()
            return
        }
        val idle = state.applyState == BookingPromoCode.State.ApplyState.Idle
        binding.list.setItems(
            listOf(
                TextLabelInputListItem(
                    id = CODE_ITEM_ID,
                    title = Text.ResText(R.string.booking_cart_promo_code),
                    hint = Text.ResText(R.string.booking_cart_promo_code),
                    value = Text.PlainText(code),
                    isEnabled = idle,
                ),
                PrimaryButtonListItem(
                    id = APPLY_ITEM_ID,
                    title = Text.ResText(R.string.booking_cart_promo_code),
                    isEnabled = idle,
                ),
            ),
            null
        )
    }
}
