/*
 * Shows a bottom sheet where the contact information is edited. Changes to the contact item are
 * dispatched as OnContactInformationPropertyChanged, and the button sends OnConfirmClicked.
 * newInstance keeps the EditYourInfoArgs in a FragmentArgumentDelegate property. modules() binds
 * those arguments so that EditYourInfo.Deps can be built. render dismisses the sheet once
 * processing is Completed; otherwise it rebuilds the list from state.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import android.os.Bundle
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.EditYourInfoArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformationListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.contactInformationDelegate
import com.privovik.squireui.list.delegates.PrimaryButtonListItem
import com.privovik.squireui.list.delegates.primaryButtonItemDelegate
import toothpick.config.Module

/**
 * Sheet to change name, phone and email; a changed phone or email is confirmed with a code first.
 */
class EditYourInfoFragment : BottomSheetFragment<EditYourInfo.State, EditYourInfo.Msg, EditYourInfo.Deps>(R.layout.fragment_bottom_sheet_list) {

    companion object {
        fun newInstance(args: EditYourInfoArgs) = EditYourInfoFragment().apply {
            editYourInfoArgs = args
        }
    }

    override val viewModel: EditYourInfoViewModel by viewModel()

    internal var editYourInfoArgs: EditYourInfoArgs by FragmentArgumentDelegate()

    private val binding by viewBindingFragment(FragmentBottomSheetListBinding::bind)

    /**
     * Only this fragment's arguments are bound here; the rest of EditYourInfo.Deps is resolved
     * through the scope.
     */
    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            bind(EditYourInfoArgs::class.java).toInstance(editYourInfoArgs)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.confirm_booking_your_information)
        binding.closeButton.setOnClickListener { dismiss() }
        // The contact delegate reports each property change separately, so the view model gathers
        // the edits one message at a time.
        binding.list.addDelegates(
            contactInformationDelegate { dispatch(EditYourInfo.Msg.OnContactInformationPropertyChanged(it)) },
            primaryButtonItemDelegate { dispatch(EditYourInfo.Msg.OnConfirmClicked) },
        )
    }

    override fun render(state: EditYourInfo.State) {
        // The sheet closes once the changes are saved.
        if (state.processingState == EditYourInfo.State.ProcessingState.Completed) {
            dismiss()
            return
        }
        // idle is true only in ProcessingState.Idle, so any other state except Completed disables
        // both items.
        val idle = state.processingState == EditYourInfo.State.ProcessingState.Idle
        // The button needs both idle and state.hasChanges: in Idle with no changes, the contact
        // item can be edited but the button stays off.
        binding.list.setItems(
            listOf(
                ContactInformationListItem(state.contactInfo, isEnabled = idle),
                PrimaryButtonListItem(
                    id = EditYourInfo.Item.Confirm.name,
                    title = Text.ResText(R.string.confirm_booking_your_information),
                    isEnabled = idle && state.hasChanges,
                ),
            ),
            null
        )
    }
}
