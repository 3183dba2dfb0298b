/*
 * Renders a two-page email sign-in screen and turns user input into events. AuthEmailViewImpl
 * takes view models in accept and slides between the email page and the verification-code page
 * with translation animations. It also sets enabled, loading, focus and keyboard state from each
 * model. User actions wired in init, and each page transition, are pushed into containerFeature,
 * which subscribe exposes to observers. The close button's enabled flag is the only memory of the
 * previous render, so focus and keyboard change only when that flag flips, not on every render.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.getString
import com.privovik.common.utils.formatString
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.RibSignInEmailBinding
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeEditorActionListener
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.HideKeyboardClickListener
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.inputs.VerificationCodeTextfield
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.Node as RibNode
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish

internal class AuthEmailViewImpl(
    private val binding: RibSignInEmailBinding
) : ViewRenderer<AuthEmailView.ViewModel>
        , InputPasswordListener<AuthEmailView.Event>
        , AuthEmailView {

    // region InputPasswordListener implementation
    val containerFeature = ContainerFeature.create<AuthEmailView.Event>()
    /**
     * Subscribers are handed straight to the PublishRelay, so they only see events emitted after
     * they subscribe; nothing is replayed.
     */
    override fun subscribe(wish: PasswordWish<in AuthEmailView.Event>) {
        containerFeature.subscribe(wish)
    }
    // endRegion

    // region ViewRenderer implementation
    override val androidView: ViewGroup = binding.root as ViewGroup
    /**
     * Child nodes are placed directly in the root view; there is no separate container for them.
     */
    override fun getParentViewForChild(child: RibNode): ViewGroup = androidView

    override fun accept(viewModel: AuthEmailView.ViewModel) {
        with(viewModel as AuthEmailView.ViewModel) {
            // region show code container
            if (showCode && !alreadyShowingCode) {
                // When the first page is skipped, the slide runs with zero duration, so the code
                // page appears at once.
                val animated = !skipFirstPage
                val animateContainer = {
                    val transitionDuration = if (animated) 250L else 0L
                    val convert = AccelerateDecelerateInterpolator()
                    binding.containerInitial.animate().translationX(-binding.containerCode.width.toFloat()).setDuration(transitionDuration).setInterpolator(convert).start()
                    binding.containerCode.animate().translationX(0f).setDuration(transitionDuration).setInterpolator(convert).start()
                    containerFeature.accept(AuthEmailView.Event.ShowedCodeContainer(true))
                }

                // The offset depends on the code container's width. While that width is still 0
                // before layout, the animation is deferred with post so the width can be measured
                // first. ShowedCodeContainer is emitted when the animation starts, not when it
                // ends.
                if (binding.containerCode.width != 0) {
                    animateContainer.invoke()
                } else {
                    binding.root.post {
                        animateContainer.invoke()
                    }
                }
            }
            else if (!showCode && alreadyShowingCode) {
                // Sliding back always takes 250 ms, even if the forward slide was instant, and
                // moves the code page off to the right by its own width.
                val animateContainer = {
                    val transitionDuration = 250L
                    val convert = AccelerateDecelerateInterpolator()
                    binding.containerInitial.animate().translationX(0f).setDuration(transitionDuration).setInterpolator(convert).start()
                    binding.containerCode.animate().translationX(binding.containerCode.width.toFloat()).setDuration(transitionDuration).setInterpolator(convert).start()
                    containerFeature.accept(AuthEmailView.Event.ShowedCodeContainer(false))
                }

                if (binding.containerCode.width != 0) {
                    animateContainer.invoke()
                } else {
                    binding.root.post {
                        animateContainer.invoke()
                    }
                }
            }
            // endRegion

            // region requesting transitions
            if (showCode) {
                // Read before anything is changed, so it reflects the previous render and can be
                // compared with the new enabled value.
                val wasEnabled = binding.buttonClose.isEnabled
                binding.fieldVerificationCode.state = codeState
                // Enabled only when no code request is running and the code input itself accepts
                // input.
                val isEnabled = !requestingCode && binding.fieldVerificationCode.input.isEnabled

                when {
                    // A valid code takes precedence over the change check: the controls stay
                    // locked, the field stays fully opaque, and focus and keyboard are left
                    // untouched.
                    codeState == VerificationCodeTextfield.State.Valid -> {
                        binding.buttonClose.isEnabled = false
                        binding.resendCode.state = OutlineButton.State.Disabled
                        binding.fieldVerificationCode.alpha = 1.0f
                    }

                    // Example: a resend starts and requestingCode becomes true, so isEnabled is
                    // false against a true wasEnabled. Close is then disabled, resend shows
                    // Processing, the field dims to 0.5 and the keyboard is hidden. Later renders
                    // with the same flag change nothing here.
                    wasEnabled != isEnabled -> {
                        binding.buttonClose.isEnabled = isEnabled
                        binding.resendCode.state = (
                            if (isEnabled) {
                                OutlineButton.State.Idle
                            } else {
                                OutlineButton.State.Processing
                            }
                        )
                        binding.fieldVerificationCode.alpha = if (isEnabled) 1.0f else 0.5f

                        when {
                            // Focus and keyboard are requested only on the transition to enabled,
                            // so an ordinary re-render does not take focus away.
                            isEnabled -> if (codeState != VerificationCodeTextfield.State.Valid) {
                                binding.fieldVerificationCode.input.requestFocus()
                                binding.context.showKeyboard(binding.fieldVerificationCode.input)
                            }
                            else -> binding.context.hideKeyboard(binding.fieldVerificationCode.input)
                        }
                    }
                }
            } else {
                val wasEnabled = binding.buttonClose.isEnabled
                val isEnabled = !requestingCode
                val inputError = emailError

                // The accept button is usable only when the email has no error and no request is
                // running; otherwise it is unclickable and tinted with the disabled colour.
                val errorEnabled = inputError == false && isEnabled == true
                binding.emailInput.acceptButton.isClickable = errorEnabled
                binding.emailInput.acceptButton.imageTintList = if (errorEnabled) {
                    null
                } else {
                    disabledSecondaryColors
                }

                // The error flag is applied on every render, and passing null clears any error
                // shown before.
                binding.emailInput.setError(if (inputError) "" else null)

                // Input, loading indicator and keyboard are updated only when the enabled state
                // flips. For example, going from false back to true when a request ends re-focuses
                // the email field and shows the keyboard.
                if (wasEnabled != isEnabled) {
                    binding.buttonClose.isEnabled = isEnabled
                    binding.emailInput.setInputEnabled(isEnabled)
                    binding.loading.setLoading(!isEnabled)

                    when {
                        isEnabled == true -> {
                            binding.emailInput.editText.requestFocus()
                            binding.context.showKeyboard(binding.emailInput.editText)
                        }

                        else -> binding.context.hideKeyboard(binding.emailInput.editText)
                    }
                }
            }
            // endRegion

            // region destination confirmation
            binding.textVerificationConfirm.text = HtmlCompat.fromHtml(
                binding.formatString(R.string.message_verification_destination_confirm, verificationCodeDest.resolve(binding.context)),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // endRegion
        }
    }
    // endRegion

    // region Factory
    class Factory : AuthEmailView.Factory {
        /**
         * Each call inflates a fresh binding without attaching it to the container; params can
         * only be null.
         */
        override fun invoke(params: Nothing?): (ViewGroup) -> AuthEmailView = { container ->
            AuthEmailViewImpl(
                binding = RibSignInEmailBinding.inflate(
                    /* inflater = */ LayoutInflater.from(container.context),
                    /* parent = */ container,
                    /* attachToParent = */ false
                )
            )
        }
    }
    // endRegion

    private val disabledSecondaryColors: ColorStateList? by lazy {
        // Resolved once, on first use, against the root view's theme, and reused for every later
        // disabled tint.
        ResourcesCompat.getColorStateList(
            binding.root.resources,
            R.color.disabled_secondary_font,
            binding.root.context.theme
        )
    }

    init {
        binding.root.setOnClickListener(HideKeyboardClickListener(1))
        // the code page starts off-screen
        (binding.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.apply {
            val size = Point()
            getSize(size)
            // The display width is used as the offset, so the code page starts off-screen to the
            // right before its own width is known.
            binding.containerCode.translationX = size.x.toFloat()
        }
        // The accept button and the editor action both go to listeners built from this view and
        // the binding, and every text change is forwarded as EmailUpdated.
        binding.emailInput.apply {
            setShowAcceptButton(true)
            editText.setOnEditorActionListener(
                AddPromoCodeEditorActionListener(this@AuthEmailViewImpl, binding, 1)
            )
            acceptButton.setOnClickListener(AuthEmailClickListener(this@AuthEmailViewImpl, binding))
            addOnTextChangedListener({
                containerFeature.accept(AuthEmailView.Event.EmailUpdated(it))
            })
        }
        binding.fieldVerificationCode.apply {
            // Completed codes that are empty or only whitespace are dropped; any other code is
            // sent untrimmed as DidEnterCode.
            setCompletionListener({ code: String ->
                if (code.trim().isNotEmpty()) {
                    containerFeature.accept(AuthEmailView.Event.DidEnterCode(code))
                }
            })
        }
        // Each tap emits PressedResendCode; the button's enabled look is driven separately by the
        // code-page branch of accept.
        binding.resendCode.setOnClickListener { containerFeature.accept(AuthEmailView.Event.PressedResendCode) }
        binding.buttonClose.setOnClickListener(AuthEmailClickListener(binding, this@AuthEmailViewImpl))
        binding.fieldVerificationCode.apply {
            input.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // StartEditing fires only for a partial code. With an item count of 6, lengths
                    // 1 through 5 emit it, while an empty field or a full 6 digits do not.
                    // Deleting characters to a partial length triggers it too.
                    if (!(p0.isNullOrEmpty() || p0.length == input.itemCount)) {
                        containerFeature.accept(AuthEmailView.Event.StartEditing)
                    }
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            })
            // Restricts the code input to numbers, so the soft keyboard offers digits.
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }
}
