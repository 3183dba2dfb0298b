/*
 * Wraps a card-entry widget in the shared SquireInput frame and exposes the entered card as
 * CardParams only while the widget reports every field valid. At construction the layout is
 * inflated under the style theme, every StripeEditText inside the view is collected once, and
 * those fields drive focus, enabling and styling. A window-wide focus listener, registered only
 * while attached, recomputes the Error, Focused or Idle state from the last error message on every
 * focus move. setCardValue fills number, expiry and postal code after the first layout, and defers
 * the CVC until the expiry field gains focus and the widget lays out again.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.showKeyboard
import com.privovik.squireui.databinding.InputSquireCardBinding
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardValidCallback
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText

class SquireCardInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireCardInput,
    defStyleRes: Int = R.style.SquireInput_Card
) : SquireInput<CardParams?>(context, attrs, defStyleAttr) {

    /**
     * Inflating through a ContextThemeWrapper applies the defStyleRes theme to the card layout,
     * and the layout is attached straight into inputContainer.
     */
    @JvmField internal val binding = InputSquireCardBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(context, defStyleRes)),
        inputContainer,
        true
    )

    /**
     * This runs after binding is inflated, because properties initialise in declaration order, so
     * the inflated fields are found; fields added later are never in the list.
     */
    private val editTexts = editTextList
    /**
     * Fires on any focus change in the window, not only inside this input, and replays the stored
     * message so the error hides while a field is focused and returns once focus leaves.
     */
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        onInputFocusChanged(isInputFocused())
        setError(errorMessage)
    }

    /**
     * There is no single focusable view; focus is handled through isInputFocused and focusInput
     * over all collected fields.
     */
    override val focusableView: View? = null

    private var errorMessage: String? = null

    var onInputFocusChanged: ((Boolean) -> Unit) = { }
    @JvmField internal var onCardValid: ((Boolean) -> Unit) = { }

    override val inputValue: CardParams?
        get() = cardParams

    @JvmField internal var cardParams: CardParams? = null

    init {
        with(binding.root) {
            postalCodeEnabled = true
            postalCodeRequired = true

            editTexts.forEach {
                it.setHintTextColor(textHintColor)
                it.typeface = Typeface.DEFAULT
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_sub_headline_1),
                )
                it.clearFocus()
            }
        }

        binding.root.setCardValidCallback(SquireCardInputListener())
    }

    private inner class SquireCardInputListener : CardValidCallback {
        override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
            // Invalid input resets the value to null, so inputValue never returns params from an
            // earlier valid state.
            cardParams = if (isValid) binding.root.cardParams else null
            onCardValid(isValid)
        }
    }

    fun setCardValidListener(action: (Boolean) -> Unit) {
        onCardValid = action
    }

    override fun isInputFocused(): Boolean {
        return editTexts.any(View::isFocused)
    }

    override fun focusInput() {
        // first() throws NoSuchElementException if no fields were collected; otherwise the first
        // field in layout order gets focus and the keyboard.
        editTexts.first().run {
            requestFocus()
            context.showKeyboard(this)
        }
    }

    /**
     * The widget formats the expiry itself: month 5 with year 2027 becomes "05/27".
     */
    fun setCardValue(expMonth: Int, expYear: Int, cardNumber: String, cvcCode: String, postalCode: String?) {
        with(binding.root) {

            // Order matters: the focus listener goes on the expiry field only after the number,
            // expiry and postal code are set, and it carries the CVC to fill later.
            val applyValues = {
                setCardNumber(cardNumber)
                setExpiryDate(expMonth, expYear)

                val postalCodeEditText = findPostalCodeEditText()

                postalCodeEditText?.setText(postalCode)

                val expiryDateEditText = findExpiryDateEditText()

                val listener = CardInputFocusListener(cvcCode, postalCodeEditText, expiryDateEditText)

                expiryDateEditText?.onFocusChangeListener = listener
            }

            // Values can only be applied once the widget has been laid out
            if (width > 0) {
                // A positive width is taken as proof the widget has been laid out.
                applyValues()
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes this a one-shot listener, so layouts caused
                        // by the setText calls do not apply the values again.
                        v?.removeOnLayoutChangeListener(this)
                        applyValues()
                    }

                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal on detach pairs with the add on attach, so reattaching does not stack duplicate
        // listeners.
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        // ViewGroup.setEnabled does not reach children, so each field is toggled explicitly.
        editTexts.forEach {
            it.isEnabled = value
        }
    }

    /**
     * The message is stored even while focused. With "Invalid" and a focused field the state is
     * Focused; when focus leaves, the global listener calls setError again and the state becomes
     * Error("Invalid").
     */
    override fun setError(value: String?) {
        errorMessage = value
        state = when {
            isInputFocused().not() && value != null -> SquireInput.State.Error(value)
            isInputFocused() -> SquireInput.State.Focused
            else -> SquireInput.State.Idle
        }
    }

    override fun setHint(value: String?) {
        // A null hint is passed as an empty string.
        binding.root.setCardHint(value ?: "")
    }

    /**
     * The first time the expiry field gains focus, this listener removes itself, the CVC is set and
     * a one-shot layout listener is queued, which sets the CVC again and moves focus on.
     */
    private inner class CardInputFocusListener(
        val cvc: String,
        val postalCodeEditText: PostalCodeEditText?,
        val expiryDateEditText: ExpiryDateEditText?
    ) : OnFocusChangeListener {
        override fun onFocusChange(v: View?, focused: Boolean) {
            if (focused) {
                expiryDateEditText?.onFocusChangeListener = null
                with(binding.root) {
                    addOnLayoutChangeListener(
                        FocusAfterLayoutListener(
                            cvc,
                            postalCodeEditText
                        )
                    )
                    setCvcCode(cvc)
                }
            }
        }
    }

    private inner class FocusAfterLayoutListener(
        val cvc: String,
        val postalCodeEditText: PostalCodeEditText?
    ) : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v?.removeOnLayoutChangeListener(this)

            binding.root.setCvcCode(cvc)
            // init sets postalCodeRequired to true, so the postal field is picked unless that flag
            // is changed; focus then lands at the end of its text.
            val editText: StripeEditText? = if (binding.root.postalCodeRequired) {
                postalCodeEditText
            } else {
                binding.root.findCvcEditText()
            }

            editText?.let {
                it.requestFocus()
                it.setSelection(it.length())
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE2 = 0

        /**
         * Depth-first walk in child order, so a nested group's fields come before its later
         * siblings.
         */
        private val ViewGroup.editTextList: ArrayList<StripeEditText>
            get() = children.fold(arrayListOf<StripeEditText>()) { acc, view ->
                when (view) {
                    is ViewGroup -> acc.apply { addAll(view.editTextList) }
                    is StripeEditText -> acc.apply { add(view) }
                    else -> acc
                }
            }

        /**
         * Direct children are checked before any descendant group is searched; children is a lazy
         * Sequence, so the search stops at the first match and returns null if none is found. The
         * two finders below work the same way.
         */
        private fun ViewGroup.findCvcEditText(): CvcEditText? = children.filterIsInstance<CvcEditText>()
            .firstOrNull() ?: children.filterIsInstance<ViewGroup>()
            .mapNotNull { it.findCvcEditText() }
            .firstOrNull()

        private fun ViewGroup.findPostalCodeEditText(): PostalCodeEditText? = children.filterIsInstance<PostalCodeEditText>()
            .firstOrNull() ?: children.filterIsInstance<ViewGroup>()
            .mapNotNull { it.findPostalCodeEditText() }
            .firstOrNull()

        private fun ViewGroup.findExpiryDateEditText(): ExpiryDateEditText? = children.filterIsInstance<ExpiryDateEditText>()
            .firstOrNull() ?: children.filterIsInstance<ViewGroup>()
            .mapNotNull { it.findExpiryDateEditText() }
            .firstOrNull()
    }

}
