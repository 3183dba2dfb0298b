/*
 * Builds the second sign-up screen from a view binding and turns text edits, phone entry, the
 * keyboard Done action and button clicks into Wish values pushed into one relay. Observers receive
 * them by subscribing through subscribe, which hands them to that relay. accept renders each
 * ViewModel back onto the inputs, the phone error and the continue button. Factory inflates the
 * binding for a given parent and wraps it in a new view.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import com.privovik.squire.databinding.RibCreateAccountSecondStepBinding
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature.Wish
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.utils.containsView
import com.privovik.squireui.utils.scrollIntoView
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer
import java.util.Locale

@Suppress("UNUSED_PARAMETER")
internal class CreateAccountSecondStepViewImpl(
    val binding: RibCreateAccountSecondStepBinding,
) : CreateAccountSecondStepView, InputPasswordListener<Wish>, ViewRenderer<CreateAccountSecondStepView.ViewModel> {
    /**
     * Every listener set up in init emits into this relay, and it delivers no earlier wishes to
     * observers that subscribe later.
     */
    val feature = ContainerFeature.create<Wish>()
    /**
     * The binding root is a ScrollView, used both as the Android view and as the parent for child
     * nodes.
     */
    private val scrollView: ScrollView = binding.root

    init {
        with(binding) {
            firstNameInput.addOnTextChangedListener { feature.accept(Wish.SetFirstName(it)) }
            lastNameInput.apply {
                editText.apply {
                    // A fresh id is generated so the first-name field's next-focus links have a
                    // target; the id is read back after it is assigned.
                    id = View.generateViewId()
                    val lastNameId = id
                    // Focus moves from the first name to the last name field
                    binding.firstNameInput.editText.apply {
                        nextFocusDownId = lastNameId
                        nextFocusRightId = lastNameId
                        nextFocusForwardId = lastNameId
                    }
                }
            }
            lastNameInput.addOnTextChangedListener { feature.accept(Wish.SetLastName(it)) }
            phone.apply {
                val countryCode = Locale.getDefault().country
                // The flag is raised only while the default locale's country is selected in code,
                // and lowered right after.
                isSettingText = true
                countrySelector.selectCountryByIsoCode(countryCode)
                isSettingText = false
            }
            phone.addFullPhoneListener { feature.accept(Wish.SetPhone(it)) }
            // When the country selector becomes visible but lies outside the visible part of
            // parentScroll, it is scrolled into view; hiding it does nothing.
            phone.countryVisibilityListener = { isVisible ->
                val countrySelector = binding.phone.countrySelector
                if (isVisible && !parentScroll.containsView(countrySelector)) {
                    parentScroll.scrollIntoView(countrySelector)
                }
            }
            // Done on the phone keyboard acts like the continue button; returning true consumes
            // that action, and any other action is left to default handling.
            phone.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    feature.accept(Wish.Continue)
                    true
                } else {
                    false
                }
            }
            continueButton.setOnClickListener { feature.accept(Wish.Continue) }
            back.setOnClickListener { feature.accept(Wish.Close) }

            // Posting defers the focus request to a later pass of the UI thread's message queue,
            // after the constructor and the inflation that called it have finished.
            scrollView.post {
                firstNameInput.editText.requestFocus()
            }
        }
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup = scrollView

    override val androidView: ViewGroup get() = scrollView

    override fun subscribe(wish: PasswordWish<in Wish>) {
        feature.subscribe(wish)
    }

    /**
     * Inputs are disabled while continue is processing; processing outranks readiness, so
     * processingContinue true gives Processing even if readyToProceed is true.
     */
    override fun accept(vm: CreateAccountSecondStepView.ViewModel) {
        val inputEnabled = !vm.processingContinue
        with(binding) {
            firstNameInput.setInputEnabled(inputEnabled)
            lastNameInput.setInputEnabled(inputEnabled)
            phone.apply {
                setInputEnabled(inputEnabled)
                // A non-null error is passed only while vm.phoneError is true; otherwise null is
                // passed.
                setError(if (vm.phoneError) "" else null)
            }
            continueButton.state = (
                when {
                    vm.processingContinue -> PrimaryButton.State.Processing
                    vm.readyToProceed -> PrimaryButton.State.Idle
                    else -> PrimaryButton.State.IdleDisabled
                }
            )
        }
    }

    class Factory : CreateAccountSecondStepView.Factory {

        /**
         * Each call inflates a new binding with the parent's context, without attaching it to the
         * parent.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> CreateAccountSecondStepView = {
            RibCreateAccountSecondStepBinding.inflate(LayoutInflater.from(it.context), it, false)
                .run(::CreateAccountSecondStepViewImpl)
        }

    }

}
