/*
 * Shows a bottom sheet where a card is entered. The list holds a card input and an add button, and
 * both report back through dispatch: typing sends OnCardEntered and the button sends
 * OnConfirmClicked. newInstance keeps the CardEntryArgs in a FragmentArgumentDelegate property.
 * modules() binds those arguments so that CardEntry.Deps can be built. render rebuilds the whole
 * list from state on each call, unless the card is already saved.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import android.os.Bundle
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.EditableCardInputListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.outlinedCardInputDelegate
import com.privovik.squireui.list.delegates.PrimaryButtonListItem
import com.privovik.squireui.list.delegates.primaryButtonItemDelegate
import toothpick.config.Module

/**
 * Sheet to enter a new card (or change a saved one): a card input and the add button.
 */
class CardEntryFragment : BottomSheetFragment<CardEntry.State, CardEntry.Msg, CardEntry.Deps>(R.layout.fragment_bottom_sheet_list) {

    companion object {
        fun newInstance(args: CardEntryArgs) = CardEntryFragment().apply {
            cardEntryArgs = args
        }
    }

    override val viewModel: CardEntryViewModel by viewModel()

    internal var cardEntryArgs: CardEntryArgs by FragmentArgumentDelegate()

    private val binding by viewBindingFragment(FragmentBottomSheetListBinding::bind)

    /**
     * Unlike the confirmation flow fragment, this returns only its own module and does not add it
     * to super.modules().
     */
    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            bind(CardEntryArgs::class.java).toInstance(cardEntryArgs)
        }
    })

    /**
     * super.onViewCreated runs before the binding is used, so the base class finishes its view
     * setup first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.credit_debit_card)
        binding.closeButton.setOnClickListener { dismiss() }
        // Delegates are registered once per view, and render later supplies the items they
        // display.
        binding.list.addDelegates(
            outlinedCardInputDelegate { dispatch(CardEntry.Msg.OnCardEntered(it)) },
            primaryButtonItemDelegate { dispatch(CardEntry.Msg.OnConfirmClicked) },
        )
    }

    override fun render(state: CardEntry.State) {
        // The sheet closes once the card is created; the parent takes over from there.
        if (state.isSaved) {
            dismiss()
            return
        }
        // While submitting, the input and the button are disabled. The button also needs
        // state.isCardComplete. The ids come from the CardEntry.Item enum names, so each item
        // keeps a fixed identity across renders. forcedStripeCardInfo takes whatever
        // getContentIfNotHandled returns on this render, and is null when prefillCardInfo is null.
        binding.list.setItems(
            listOf(
                EditableCardInputListItem(
                    id = CardEntry.Item.INPUT.name,
                    title = Text.ResText(R.string.credit_debit_card),
                    error = state.error,
                    isEnabled = !state.isSubmitting,
                    forcedStripeCardInfo = state.prefillCardInfo?.getContentIfNotHandled(),
                ),
                PrimaryButtonListItem(
                    id = CardEntry.Item.ADD_CARD.name,
                    title = Text.ResText(R.string.credit_debit_card),
                    isEnabled = state.isCardComplete && !state.isSubmitting,
                ),
            ),
            null
        )
    }
}
