/*
 * Turns user input in the password field into InputPasswordFeature.Wish events and renders
 * InputPasswordView.ViewModel back onto the bound layout. Text changes emit SetPassword and
 * touches emit FocusInput, both pushed into the relay held in feature. The subscribe method hands
 * that relay's events to an observer. The accept method sets the keyboard action, the error and
 * the three strength checks from each model it is given.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.badoo.ribs.core.Node as RibNode
import android.graphics.Typeface
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.privovik.common.utils.setVisible
import com.privovik.squire.databinding.RibInputPasswordBinding
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeEditorActionListener
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

class InputPasswordViewImpl(
    private val binding: RibInputPasswordBinding,
    titleVisible: Boolean,
) : InputPasswordView, InputPasswordListener<InputPasswordFeature.Wish>, ViewRenderer<InputPasswordView.ViewModel> {

    /**
     * As a PublishRelay it passes wishes only to observers already subscribed, so wishes emitted
     * before subscribe is called are not delivered to that observer.
     */
    val feature = ContainerFeature.create<InputPasswordFeature.Wish>()

    private val root: ViewGroup = binding.root

    init {
        binding.newPasswordTitle.setVisible(titleVisible)
        with(binding.passwordInput) {
            addOnTextChangedListener {
                feature.accept(InputPasswordFeature.Wish.SetPassword(it))
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it
            // normally after the wish is sent.
            editText.setOnTouchListener { _, _ -> feature.accept(InputPasswordFeature.Wish.FocusInput); false }
            setPasswordField(true)
            editText.setOnEditorActionListener(
                AddPromoCodeEditorActionListener(this@InputPasswordViewImpl, binding, 2),
            )
            editText.typeface = Typeface.DEFAULT
            editText.transformationMethod = PasswordTransformationMethod()
        }
    }

    /**
     * The returned lambda inflates with attachToRoot false, leaving it to the caller to add the
     * view to the parent.
     */
    class Factory : InputPasswordView.Factory {
        override fun invoke(titleVisible: Boolean) = { parent: ViewGroup ->
            InputPasswordViewImpl(
                RibInputPasswordBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                titleVisible,
            )
        }
    }

    /**
     * A model with showPasswordImeActionDone true gives the Done key; otherwise the key is
     * Previous.
     */
    override fun accept(model: InputPasswordView.ViewModel) {
        binding.passwordInput.setImeOptions(
            if (model.showPasswordImeActionDone) {
                EditorInfo.IME_ACTION_DONE
            } else {
                EditorInfo.IME_ACTION_PREVIOUS
            },
        )
        // A non-null model.error always wins. Otherwise an empty string is set only while the
        // password is non-empty and not strong, and null in every other case. For example,
        // password "abc" that is not strong, with no error, gets the empty string.
        binding.passwordInput.error = model.error ?: "".takeIf {
            model.password.isNotEmpty() && !model.isStrongPassword
        }

        // Each check's label and its icon take the same flag, so they are always selected
        // together.
        binding.password8chars.isSelected = model.password8chars
        binding.passwordDigit.isSelected = model.passwordDigit
        binding.passwordLetter.isSelected = model.passwordLetter

        binding.password8charsIcon.isSelected = model.password8chars
        binding.passwordDigitIcon.isSelected = model.passwordDigit
        binding.passwordLetterIcon.isSelected = model.passwordLetter

        // All six check views follow the single showChecks flag.
        binding.password8chars.setVisible(model.showChecks)
        binding.passwordDigit.setVisible(model.showChecks)
        binding.passwordLetter.setVisible(model.showChecks)
        binding.password8charsIcon.setVisible(model.showChecks)
        binding.passwordDigitIcon.setVisible(model.showChecks)
        binding.passwordLetterIcon.setVisible(model.showChecks)
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup {
        return root
    }

    override val androidView: ViewGroup
        get() = root

    private val rootView: ViewGroup get() = androidView

    /**
     * Every observer shares the one relay and receives each later wish.
     */
    override fun subscribe(wish: PasswordWish<in InputPasswordFeature.Wish>) {
        feature.subscribe(wish)
    }
}
