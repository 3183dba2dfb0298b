/*
 * Turns the appointment-lookup layout into a view that emits user events and renders the feature's
 * view model. Every event goes through one relay: a completed code becomes DidEnterCode, any edit
 * that leaves the text at a length other than the field's item count becomes StartEditing, and the
 * close button becomes Close. Subscribers receive these events through subscribe. accept applies
 * each view model by showing or hiding the keyboard, copying codeState into the field and
 * rebinding the close button. The field is configured and focused once, in init, before any view
 * model arrives.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.RibAppointmentLookupBinding
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.functions.Consumer as ViewRenderer

internal class AppointmentLookupViewImpl(
    private val binding: RibAppointmentLookupBinding
) : AppointmentLookupView,
    InputPasswordListener<AppointmentLookupView.Event>,
    ViewRenderer<AppointmentLookupView.ViewModel> {

    /**
     * One relay per view carries every event; a subscriber gets only the events emitted after it
     * attaches.
     */
    private val relay: ContainerFeature<AppointmentLookupView.Event> = ContainerFeature.create<AppointmentLookupView.Event>()

    init {
        binding.fieldVerificationCode.apply {
            // Upper-case letters without suggestions are only a hint to the keyboard, so the
            // AllCaps filter below is still needed to upper-case typed or pasted text.
            input.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            // The code the field reports as complete is forwarded unchanged.
            setCompletionListener { code ->
                relay.accept(AppointmentLookupView.Event.DidEnterCode(code))
            }

            successText = binding.context.resources.getString(R.string.appointment_found)

            // Make all caps
            input.filters = input.filters
                    .plus(InputFilter.AllCaps())

            input.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // This runs on every change. With an item count of 6, typing the third
                        // character or deleting from 6 down to 5 emits StartEditing, while
                        // reaching exactly 6 emits nothing here. A null text also counts as a
                        // mismatch.
                        if (s?.length != binding.fieldVerificationCode.input.itemCount) {
                            relay.accept(AppointmentLookupView.Event.StartEditing)
                        }
                    }
                }
            )
            // The field takes focus at construction, and accept clears it again whenever the view
            // model hides the keyboard.
            input.requestFocus()
        }
    }

    override fun accept(viewModel: AppointmentLookupView.ViewModel) = with(binding) {
        val shouldShowKeyboard = viewModel.keyboardIsShown
        if (shouldShowKeyboard) {
            binding.context.showKeyboard(fieldVerificationCode.input)
        } else {
            binding.context.hideKeyboard(binding.root)
        }

        fieldVerificationCode.state = viewModel.codeState

        // Focus is cleared only when the keyboard is hidden, and only after the new state has been
        // applied.
        if (!shouldShowKeyboard) {
            fieldVerificationCode.input.clearFocus()
        }

        // The listener is replaced on every render, so it reads the latest view model. It hides
        // the keyboard only if that model showed it, then emits Close.
        binding.buttonClose.setOnClickListener {
            if (viewModel.keyboardIsShown) {
                binding.context.hideKeyboard(binding.root)
            }
            relay.accept(AppointmentLookupView.Event.Close)
        }
    }

    override val androidView: ViewGroup
        get() = binding.root

    private val view: ViewGroup get() = androidView

    class Factory : AppointmentLookupView.Factory {
        /**
         * The deps argument is ignored. Each call inflates a new binding with the given parent for
         * layout params, without attaching it to that parent.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> AppointmentLookupView = {
            AppointmentLookupViewImpl(
                RibAppointmentLookupBinding.inflate(LayoutInflater.from(it.context), it, false)
            )
        }
    }

    override fun subscribe(wish: PasswordWish<in AppointmentLookupView.Event>) {
        relay.subscribe(wish)
    }

}
