/*
 * Shared code screen for the phone and email checks: text changes send the code for checking, the
 * buttons go to a click listener, and render turns the processing state into which views show and
 * which accept input.
 */
package com.privovik.squire.screens.otp.common

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentOtpBinding
import com.privovik.squire.screens.otp.common.OtpCommon.State.ProcessingState

/**
 * The code screen shared by the phone and email confirmations: the code is checked as soon as
 * all its digits are in, and a new one can be asked for.
 */
abstract class OtpCommonFragment : EffektFragment<OtpCommon.State, OtpCommon.Msg, OtpCommon.Deps>(R.layout.fragment_otp) {

    private val binding by viewBindingFragment(FragmentOtpBinding::bind)

    /**
     * Lets code outside this class reach the views.
     */
    fun binding(): FragmentOtpBinding = binding

    override val viewModel: OtpCommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[OtpCommonViewModel::class.java]
    }

    override fun backPressAction(): (() -> Unit) = { dispatch(OtpCommon.Msg.OnBackClicked) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backButton.setOnClickListener(OtpCommonClickListener(this@OtpCommonFragment, 0))
            resendButton.setOnClickListener(OtpCommonClickListener(this@OtpCommonFragment, 1))
            // A code is sent only when its length is exactly CODE_LENGTH: typing "12345" sends
            // nothing, and the sixth digit sends VerifyCode("123456"). Null text counts as empty.
            // Deleting a digit and typing it again sends the code again.
            codeInput.doAfterTextChanged { text ->
                val code = text?.toString().orEmpty()
                if (code.length == CODE_LENGTH) dispatch(OtpCommon.Msg.VerifyCode(code))
            }
        }
    }

    override fun render(state: OtpCommon.State) {
        val processing = state.processingState
        with(binding) {
            // The spinner shows while the first code is being sent, while a code is being checked,
            // and while a new code is being sent.
            progress.isVisible = processing == ProcessingState.InitialSentInProgress ||
                processing == ProcessingState.Processing ||
                processing == ProcessingState.ResentInProgress
            // Input is locked during a check and stays locked once the code is valid.
            codeInput.isEnabled = processing != ProcessingState.Processing && processing != ProcessingState.Valid
            // A new code can be asked for only when nothing is in flight and the code has not been
            // accepted.
            resendButton.isEnabled = processing == ProcessingState.Idle ||
                processing == ProcessingState.Invalid ||
                processing == ProcessingState.Resent
            codeError.isVisible = processing == ProcessingState.Invalid
            codeSent.isVisible = processing == ProcessingState.Resent
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
