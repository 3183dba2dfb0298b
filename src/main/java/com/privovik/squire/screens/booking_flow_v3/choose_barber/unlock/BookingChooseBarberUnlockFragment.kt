/*
 * Shows the barber and a passcode field in a bottom sheet and turns user actions into view-model
 * messages. The args set by newInstance are bound into the screen's scope by modules(), which is
 * how the Deps factory receives them. render derives the status text and the enabled state of the
 * field and button from the code state. Once the state asks for closing, render dismisses the
 * sheet and dispatches ScreenWasClosed.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentBookingChooseBarberUnlockBinding
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs
import com.privovik.squireui.images.SquireAvatarView
import toothpick.config.Module

/**
 * Sheet to unlock a barber who takes bookings by passcode only: enter the code, validate, and the
 * sheet closes once the barber is unlocked.
 */
class BookingChooseBarberUnlockFragment :
    BottomSheetFragment<BookingChooseBarberUnlock.State, BookingChooseBarberUnlock.Msg, BookingChooseBarberUnlock.Deps>(R.layout.fragment_booking_choose_barber_unlock) {

    companion object {
        /**
         * The args must be set here, before the fragment's scope is built, because modules() reads
         * them back through the same delegate.
         */
        fun newInstance(args: BookingChooseBarberUnlockArgs) = BookingChooseBarberUnlockFragment().apply {
            unlockArgs = args
        }
    }

    override val viewModel: BookingChooseBarberUnlockViewModel by viewModel()

    internal var unlockArgs: BookingChooseBarberUnlockArgs by FragmentArgumentDelegate()

    private val binding by viewBindingFragment(FragmentBookingChooseBarberUnlockBinding::bind)

    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            bind(BookingChooseBarberUnlockArgs::class.java).toInstance(unlockArgs)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared listener class gets 1 for the close view and 0 for the validate button.
        binding.closeView.setOnClickListener(BookingChooseBarberUnlockClickListener(this, 1))
        binding.validateButton.setOnClickListener(BookingChooseBarberUnlockClickListener(this, 0))
        // Each change sends the whole current text, and a null Editable becomes "", so the message
        // always carries a string.
        binding.codeInput.doAfterTextChanged { dispatch(BookingChooseBarberUnlock.Msg.OnCodeUpdated(it?.toString().orEmpty())) }
    }

    override fun render(state: BookingChooseBarberUnlock.State) {
        binding.barberAvatar.state = SquireAvatarView.State.Load(state.barberInitials, state.barberPhotoUrl)
        binding.barberName.text = state.barber.name.fullName
        val codeState = state.codeState
        binding.status.text = when (codeState) {
            is BookingChooseBarberUnlock.State.CodeState.Idle -> passcodeEnterText
            is BookingChooseBarberUnlock.State.CodeState.Loading -> passcodeLoadingText
            is BookingChooseBarberUnlock.State.CodeState.Unlocked -> passcodeUnlockedText
            is BookingChooseBarberUnlock.State.CodeState.Incorrect -> passcodeIncorrectText
        }.render(requireContext())
        // The field can be edited only in the Idle or Incorrect state; while Loading or once
        // Unlocked, both the field and the button are disabled. The button also needs
        // state.hasCode.
        val editable = codeState is BookingChooseBarberUnlock.State.CodeState.Idle || codeState is BookingChooseBarberUnlock.State.CodeState.Incorrect
        binding.codeInput.isEnabled = editable
        binding.validateButton.isEnabled = editable && state.hasCode
        // ScreenWasClosed lets the update respond to the close. If closeScreen stayed true, every
        // later render would call dismiss again.
        if (state.closeScreen) {
            dismiss()
            dispatch(BookingChooseBarberUnlock.Msg.ScreenWasClosed)
        }
    }
}
