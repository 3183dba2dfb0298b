/*
 * Shows the auth choice screen: it turns each view model into button visibility and texts, and
 * passes user wishes on to subscribers. Clicks on the close, phone and email buttons go to
 * listeners that are built with this view and an index. Any subscriber given to subscribe is
 * attached to wishRelay, so it receives whatever wish is pushed into that relay. The Factory
 * inflates the layout binding and wraps it in this class.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.privovik.common.utils.context
import com.privovik.squire.databinding.RibAuthChoiceBinding
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

class AuthChoiceViewImpl(private val binding: RibAuthChoiceBinding) :
    AuthChoiceView,
    InputPasswordListener<AuthChoiceFeature.Wish>,
    ViewRenderer<AuthChoiceView.ViewModel> {

    /**
     * The relay is public so code outside this class can push wishes into it; it keeps no history,
     * so a subscriber sees only wishes emitted after it subscribes.
     */
    val wishRelay = ContainerFeature.create<AuthChoiceFeature.Wish>()

    /**
     * The cast throws if the layout's root view is not a ViewGroup.
     */
    override val androidView: ViewGroup = binding.root as ViewGroup

    private val rootView: ViewGroup get() = androidView

    init {
        // The three listeners differ only in their index: 0 for close, 1 for phone and 2 for
        // email.
        binding.buttonClose.setOnClickListener(
            AuthChoiceClickListener(this, 0)
        )
        binding.buttonContinueWithPhone.setOnClickListener(
            AuthChoiceClickListener(this, 1)
        )
        binding.buttonContinueWithEmail.setOnClickListener(
            AuthChoiceClickListener(this, 2)
        )
    }

    /**
     * Applies the whole view model on every call: first the four visibility flags, then the five
     * texts rendered with the binding's context, so a hidden view still gets its text updated.
     */
    override fun accept(viewModel: AuthChoiceView.ViewModel) {
        binding.buttonContinueWithPhone.isVisible = viewModel.showContinueWithPhoneView
        binding.buttonContinueWithEmail.isVisible = viewModel.showContinueWithEmailView
        binding.hintVerification.isVisible = viewModel.showHintVerificationCodeView
        binding.missingInfoLayout.isVisible = viewModel.showMissingInformationView

        binding.textSignIn.text = viewModel.signInText.render(binding.context)
        binding.missingInfoText.text = viewModel.missingInformationText.render(binding.context)
        binding.buttonContinueWithPhone.text = viewModel.continueWithPhoneText.render(binding.context)
        binding.buttonContinueWithEmail.text = viewModel.continueWithEmailText.render(binding.context)
        binding.footerTips.text = viewModel.footerSupportText.render(binding.context)
    }

    override fun subscribe(passwordWish: PasswordWish<in AuthChoiceFeature.Wish>) {
        wishRelay.subscribe(passwordWish)
    }

    class Factory : AuthChoiceView.Factory {
        /**
         * The Void argument is unused; the returned function inflates the layout without attaching
         * it to the parent (false), which leaves adding the view to the caller.
         */
        override fun invoke(void: Void?) = { viewGroup: ViewGroup ->
            val viewBinding = RibAuthChoiceBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            AuthChoiceViewImpl(viewBinding)
        }
    }
}
