/*
 * Bottom sheet where the customer types a code and presses apply. The typed text lives in the
 * fragment's code field rather than in State, and the button sends it to
 * BookingPromoCodeViewModel. render disables both rows unless the state is Idle, and dismisses the
 * sheet once the state reports Applied.
 */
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
import com.privovik.squireui.list.delegates.inputs.TextInputListItem
import com.privovik.squireui.list.delegates.inputs.textInputListItemDelegate
import com.privovik.squireui.list.delegates.primaryButtonItemDelegate

/**
 * Sheet to enter a promo or gift card code; the parent applies it and answers through the inputs.
 */
class BookingPromoCodeFragment : BottomSheetFragment<BookingPromoCode.State, BookingPromoCode.Msg, BookingPromoCode.Deps>(R.layout.fragment_bottom_sheet_list) {

    companion object {
        fun newInstance() = BookingPromoCodeFragment()

        /**
         * Fixed ids for the two list rows, so every render describes the same input row and the
         * same button.
         */
        private const val CODE_ITEM_ID = "code"
        private const val APPLY_ITEM_ID = "apply"
    }

    override val viewModel: BookingPromoCodeViewModel by viewModel()

    private val binding by viewBindingFragment(FragmentBottomSheetListBinding::bind)

    /**
     * Kept outside State, so the view model never holds the text until apply is clicked. render
     * writes it back into the input row on each pass.
     */
    private var code: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.promo)
        binding.closeButton.setOnClickListener { dismiss() }
        // The text callback updates code on every edit, treating null as empty. The button sends
        // whatever code holds at the moment of the click, and the view model ignores blank input.
        binding.list.addDelegates(
            textInputListItemDelegate { _, text -> code = text.orEmpty() },
            primaryButtonItemDelegate { dispatch(BookingPromoCode.Msg.OnApplyClicked(code)) },
        )
    }

    override fun render(state: BookingPromoCode.State) {
        // Once the parent has applied the code the sheet is done.
        if (state.applyState == BookingPromoCode.State.ApplyState.Applied) {
            // dismiss runs on any render that sees Applied. The return skips rebuilding the list
            // for a sheet that is closing.
            dismiss()
            return
        }
        // Only Idle enables the input and the button. During ApplyInProgress both are disabled,
        // matching the view model's own refusal of a second click.
        val idle = state.applyState == BookingPromoCode.State.ApplyState.Idle
        binding.list.setItems(
            listOf(
                TextInputListItem(
                    id = CODE_ITEM_ID,
                    title = Text.ResText(R.string.promo),
                    hint = Text.ResText(R.string.promo),
                    value = code,
                    isEnabled = idle,
                ),
                PrimaryButtonListItem(
                    id = APPLY_ITEM_ID,
                    title = Text.ResText(R.string.apply),
                    isEnabled = idle,
                ),
            ),
            null
        )
    }
}
