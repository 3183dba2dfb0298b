/*
 * Renders the two-page sign-in phone screen and turns user input into SignInPhoneView events. All
 * click, completion and text listeners push into one PublishRelay, and subscribe hands observers
 * to that relay. Each accept call slides between the initial container and the code container when
 * showCode differs from alreadyShowingCode. It then updates the enabled state of the close button,
 * resend button and code field, and fills in both messages with the last four phone digits.
 * Showing or hiding the container emits ShowedCodeContainer, which lets the driver feed the new
 * state back through alreadyShowingCode.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.getString
import com.privovik.common.utils.formatString
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.RibSignInPhoneBinding
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.badoo.ribs.core.Node as RibNode

internal class SignInPhoneViewImpl(
    private val binding: RibSignInPhoneBinding,
) : SignInPhoneView {

    class Factory : SignInPhoneView.Factory {
        /**
         * Returns a builder that inflates the layout into the given parent's context without
         * attaching it to the parent.
         */
        override fun invoke(deps: Nothing?) = inflate@{ parent: ViewGroup ->
            SignInPhoneViewImpl(
                binding = RibSignInPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }

    /**
     * Every event this view produces passes through this relay, and a PublishRelay delivers only
     * events emitted after an observer subscribes.
     */
    val events = ContainerFeature.create<SignInPhoneView.Event>()
    override val androidView: FrameLayout = binding.root
    /**
     * Alias for the inflated root, used as the post target for deferred animations and as the
     * parent for child nodes.
     */
    private val rootView: FrameLayout get() = androidView

    init {
        // Swallows taps on the background
        binding.root.setOnClickListener { }

        val display = (binding.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        // Moves the code container off screen to the right before it is shown; it uses the display
        // width.
        binding.containerCode.translationX = size.x.toFloat()

        binding.buttonContinue.setOnClickListener { events.accept(SignInPhoneView.Event.PressedContinue) }
        binding.fieldVerificationCode.setCompletionListener {
            events.accept(SignInPhoneView.Event.DidEnterCode(it))
        }
        binding.resendCode.setOnClickListener { events.accept(SignInPhoneView.Event.PressedResendCode) }
        binding.buttonClose.setOnClickListener { events.accept(SignInPhoneView.Event.Close) }

        // Only afterTextChanged does anything; the other two callbacks are required by TextWatcher
        // and stay empty.
        binding.fieldVerificationCode.input.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field to empty emits nothing.
                if (s.isNullOrEmpty()) return

                // Any non-empty length short of the field's item count emits StartEditing, once
                // per change. For example, with 6 items, lengths 1 through 5 each emit, while
                // length 6 does not.
                if (s.length != binding.fieldVerificationCode.input.itemCount)  {
                    events.accept(SignInPhoneView.Event.StartEditing)
                }
            }
        })

        binding.fieldVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun accept(model: SignInPhoneView.ViewModel) {
        val rootView: View = rootView
        val viewModel = model
        // Read from the model rather than the views, so the slide direction depends entirely on
        // what the driver reports.
        var currentShowCode = viewModel.alreadyShowingCode
        val shouldShowCode = viewModel.showCode

        // The container width is only known after layout, so the animation waits for it if needed
        if (shouldShowCode && !currentShowCode) {
            // When skipFirstPage is set the duration drops to 0, so the code page appears at once
            // without a visible slide.
            val animate = !viewModel.skipFirstPage

            fun show() {
                val duration: Long = if (animate) 250 else 0
                val interpolator = AccelerateDecelerateInterpolator()
                binding.containerInitial.let {
                    it.animate()
                        .translationX(
                            -binding.containerCode.width.toFloat(),
                        )
                        .setDuration(duration)
                        .setInterpolator(interpolator)
                        .start()
                }
                binding.containerCode.let {
                    it.animate()
                        .translationX(0f)
                        .setDuration(duration)
                        .setInterpolator(interpolator)
                        .start()
                }
                // Sent as soon as the animations start, not when they finish.
                events.accept(SignInPhoneView.Event.ShowedCodeContainer(true))
            }
            // A width of 0 means layout has not happened yet; posting the show step to the root
            // view runs it later, when the width is set.
            if (binding.containerCode.width != 0) show()
            else rootView.post(::show)
        } else if (!shouldShowCode && currentShowCode) {
            // Unlike show, hide always animates over 250 ms, whatever skipFirstPage says.
            fun hide() {
                val interpolator = AccelerateDecelerateInterpolator()
                binding.containerInitial.let {
                    it.animate()
                        .translationX(0f)
                        .setDuration(250)
                        .setInterpolator(interpolator)
                        .start()
                }
                binding.containerCode.let {
                    it.animate()
                        .translationX(binding.containerCode.width.toFloat())
                        .setDuration(250)
                        .setInterpolator(interpolator)
                        .start()
                }
                events.accept(SignInPhoneView.Event.ShowedCodeContainer(false))
            }
            if (binding.containerCode.width != 0) hide()
            else rootView.post(::hide)
        }

        // The close button's current enabled state serves as the view's record of the last enabled
        // state, so controls change only when the computed state differs.
        val buttonState = binding.buttonClose.isEnabled
        val element = binding.buttonClose
        fun applyVerificationState(field: VerificationCodeTextfield, model: SignInPhoneView.ViewModel) {
            field.state = model.codeState
        }
        fun calculateEnabledState(field: VerificationCodeTextfield): Boolean =
            !viewModel.requestingCode && field.input.isEnabled
        fun disableAll(field: VerificationCodeTextfield) {
            element.isEnabled = false
            binding.resendCode.state = OutlineButton.State.Disabled
            field.alpha = 1.0f
        }

        applyVerificationState(binding.fieldVerificationCode, viewModel)
        val newState = calculateEnabledState(binding.fieldVerificationCode)
        // A Valid code locks the close and resend buttons but leaves the field fully opaque, and
        // the keyboard is not touched.
        if (viewModel.codeState == VerificationCodeTextfield.State.Valid) {
            disableAll(binding.fieldVerificationCode)
        } else if (buttonState != newState) {
            fun updateEnabledState(field: VerificationCodeTextfield, state: Boolean) {
                element.isEnabled = state
                binding.resendCode.state = (
                    if (state) OutlineButton.State.Idle else OutlineButton.State.Processing
                )
                field.alpha = if (state) 1.0f else 0.5f
            }
            updateEnabledState(binding.fieldVerificationCode, newState)

            fun showKeyboard(field: VerificationCodeTextfield) {
                // The keyboard opens only when the controls have just become enabled; any change
                // to disabled hides it.
                if (newState && viewModel.codeState != VerificationCodeTextfield.State.Valid) {
                    binding.fieldVerificationCode.input.requestFocus()
                    binding.context.showKeyboard(binding.fieldVerificationCode.input)
                } else {
                    binding.context.hideKeyboard(binding.fieldVerificationCode.input)
                }
            }
            showKeyboard(binding.fieldVerificationCode)
        }
        
        val phoneNumber = viewModel.phoneNumber
        // Dashes are dropped before the last four characters are taken. For example,
        // "555-123-4567" becomes "5551234567", which gives "4567". A string shorter than four
        // characters is used whole.
        val cleaned = phoneNumber.replace("-", "")
        val endOfPhoneNumber = cleaned.takeLast(4)
        // The digits fill the string resource's format argument, and the result is parsed as HTML
        // in compact mode, so markup in the resource becomes styled text.
        val codeSentToDigits = HtmlCompat.fromHtml(
            binding.formatString(
                R.string.message_verification_phone_confirm,
                endOfPhoneNumber
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.textVerificationConfirm.text = codeSentToDigits

        // The sign-in message takes the same last four digits as the confirmation message.
        val resendCodeTextProcessor = HtmlCompat.fromHtml(
            binding.formatString(
                R.string.message_sign_in,
                endOfPhoneNumber
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.textSignIn.text = resendCodeTextProcessor
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup {
        // Any child node would be placed directly in the root, though the router attaches none.
        return rootView
    }

    override fun subscribe(event: PasswordWish<in SignInPhoneView.Event>) {
        // Hands the observer to the relay, so it receives only events emitted after this call.
        events.subscribe(event)
    }
}
