/*
 * Shows a modal for entering a promo code and turns user actions into AddPromoCodeView events.
 * Typing, closing and hiding all push events into one relay, and subscribe hands observers to that
 * relay. Rendering goes the other way: accept takes a ViewModel and updates the loading indicator,
 * whether input is enabled, keyboard focus and the error text. ModalViewPresenter handles show,
 * hide, attach and detach, and accept ignores models while the modal is hidden.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.privovik.common.utils.context
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.RibAddPromoCodeBinding
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.badoo.ribs.core.Node as ChildNode
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.functions.Consumer as ViewRenderer

class AddPromoCodeViewImpl(
    private val binding: RibAddPromoCodeBinding
) : AddPromoCodeView,
    ModalView, InputPasswordListener<AddPromoCodeView.Event>,
    ViewRenderer<AddPromoCodeView.ViewModel> {

    /**
     * Every outgoing event goes through this relay. Because it is a PublishRelay, an observer
     * added through subscribe only gets events emitted after it subscribes, and earlier events are
     * not replayed.
     */
    @JvmField val presenter = ContainerFeature.create<AddPromoCodeView.Event>()
    private val modalPresenter: ModalViewPresenter
    override val androidView: ViewGroup

    init {
        // The onClose callback sends the same Close event that hide sends, so the parent reacts
        // the same way to either path.
        modalPresenter = binding.run {
            ModalViewPresenter(
                contentContainer = content,
                transparentView = background,
                onClose = {
                    presenter.accept(AddPromoCodeView.Event.Close)
                }
            )
        }
        androidView = binding.root

        binding.apply {
            close.setOnClickListener(
                AddPromoCodeClickListener(binding, this@AddPromoCodeViewImpl)
            )

            apply.setOnClickListener(
                AddPromoCodeClickListener(this@AddPromoCodeViewImpl, binding)
            )

            codeInput.apply {
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                editText.setOnEditorActionListener(AddPromoCodeEditorActionListener(this@AddPromoCodeViewImpl, binding, 0))
                // The AllCaps filter uppercases all text, including pasted text, before
                // afterTextChanged sees it. For example, typing "abc12" makes TextEntered carry
                // "ABC12". The cap-characters input type set below only hints to the keyboard.
                editText.filters = arrayOf(InputFilter.AllCaps())
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // do nothing
                    }

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // do nothing
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Sends the whole current text on every edit, not just the change.
                        presenter.accept(AddPromoCodeView.Event.TextEntered(editable.toString()))
                    }
                })
                alwaysDisplayError = true
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                // Posting waits until after construction, so the focus and keyboard request runs
                // once the view is attached rather than during inflation.
                post {
                    setInputFocus(true)
                }
            }
        }
    }

    override fun accept(viewModel: AddPromoCodeView.ViewModel) {
        // Models that arrive while the modal is hidden are dropped, not cached.
        if (modalPresenter.isHidden.not()) {
            binding.processing.apply {
                loading = viewModel.isLoading
                // INVISIBLE, not GONE, keeps the indicator's space so the layout does not shift
                // when loading toggles.
                visibility = if (viewModel.isLoading) View.VISIBLE else View.INVISIBLE
            }

            binding.apply {
                // This is true only when the enabled state changes. Repeated models with the same
                // isInputEnabled therefore skip the focus and keyboard calls. For example, two
                // models with false in a row hide the keyboard only on the first one.
                val isInputEnabled = codeInput.inputEnabled != viewModel.isInputEnabled
                if (isInputEnabled) {
                    codeInput.inputEnabled = viewModel.isInputEnabled
                    close.isEnabled = viewModel.isInputEnabled

                    apply.setState(
                        when (viewModel.isInputEnabled) {
                            true -> PrimaryButton.State.Idle
                            false -> PrimaryButton.State.IdleDisabled
                        }
                    )

                    setInputFocus(focus = viewModel.isInputEnabled)
                }

                // The error shows only when isError is set and a message is present. isError with
                // a null message clears the error.
                codeInput.error = when {
                    viewModel.isError && viewModel.errorMessage != null -> viewModel.errorMessage.render(binding.context)
                    else -> null
                }
            }
        }
    }

    /**
     * Child nodes are placed directly into the root view.
     */
    override fun getParentViewForChild(child: ChildNode): ViewGroup = androidView

    override fun show() = modalPresenter.show()

    /** Slides the sheet out and tells the parent, which takes it off its back stack (as the close button does). */
    override fun hide() {
        modalPresenter.hide()
        presenter.accept(AddPromoCodeView.Event.Close)
    }

    override fun onAttach() = modalPresenter.onAttach()

    override fun onDetach() = modalPresenter.onDetach()

    override fun subscribe(password: PasswordWish<in AddPromoCodeView.Event>) {
        presenter.subscribe(password)
    }

    /**
     * true requests focus and shows the keyboard. false only hides the keyboard and leaves focus
     * where it is.
     */
    private fun setInputFocus(focus: Boolean) {
        binding.codeInput.editText.run {
            when (focus) {
                true -> {
                    this.requestFocus()
                    context.showKeyboard(this)
                }
                false -> context.hideKeyboard(this)
            }
        }
    }

    /**
     * The input argument is ignored. The layout is inflated with attachToParent false, so adding
     * the root to parentViewGroup is left to the caller.
     */
    class Factory : AddPromoCodeView.Factory {
        override fun invoke(input: Void?) = { parentViewGroup: ViewGroup ->
            AddPromoCodeViewImpl(RibAddPromoCodeBinding.inflate(LayoutInflater.from(parentViewGroup.context), parentViewGroup, false))
        }
    }
}
