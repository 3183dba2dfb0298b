package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.view.children
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.indicators.ProcessingIndicator
import com.google.android.material.textview.MaterialTextView
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardValidCallback
import com.stripe.android.view.CvcEditText

class LabeledInputCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = DEFAULT_FLAG,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookups resolve only after inflate() in init has attached the layout, so none of
     * these may be touched before that call.
     */
    private val cardView: CardInputWidget by lazy { findViewById<CardInputWidget>(R.id.card)!! }
    private val label: MaterialTextView by lazy { findViewById<MaterialTextView>(R.id.label)!! }
    private val errorView: MaterialTextView by lazy { findViewById<MaterialTextView>(R.id.error)!! }
    private val processing: ProcessingIndicator by lazy { findViewById<ProcessingIndicator>(R.id.processing)!! }

    private var isCardValid = false
    private var hasUserEdited = false
    var cardValidCallbackListener: CardValidCallback? = null
    var onCvcImeActionDoneListener: (() -> Unit)? = null

    val card: CardParams?
        get() = cardView.cardParams

    /** The same as [card], under the name the add-card screen reads. */
    val cardParams: CardParams?
        get() = card

    /** The error shown under the card; assigning it is [setError]. */
    var error: String?
        get() = errorView.text?.toString()
        @JvmName("assignError")
        set(value) = setError(value)

    /** Whether the processing indicator shows; assigning it is [setLoading]. */
    var loading: Boolean
        get() = processing.isLoading
        @JvmName("assignLoading")
        set(value) = setLoading(value)

    init {
        inflate(context, R.layout.component_labeled_input_card, this)

        // VIEWS FEATURES
        orientation = VERTICAL
        label.setText(R.string.card)

        // CARD VALIDATION
        cardView.postalCodeEnabled = true
        cardView.postalCodeRequired = true
        cardView.setCardValidCallback(object : CardValidCallback {
            private var isFirst = true
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                // The widget reports once before any typing; skipping that first call keeps an
                // empty, untouched card from showing the error background.
                if (isFirst) isFirst = false else hasUserEdited = true
                cardValidCallbackListener?.onInputChanged(isValid, invalidFields)
                // Stored after forwarding, so the listener runs before isCardValid and the
                // background reflect the new state.
                isCardValid = isValid
                refreshBackgroundState()
            }
        })

        // FOCUS BACKGROUND
        viewTreeObserver.addOnGlobalFocusChangeListener { _, _ -> refreshBackgroundState() }

        // KEYBOARD DONE ACTION
        findCvcEditText(cardView)?.setOnEditorActionListener { _, _, _ ->
            onCvcImeActionDoneListener?.invoke()
            // Returning false leaves the action unconsumed, so the keyboard's own Done handling
            // still runs after the listener.
            false
        }
    }

    // ----------------------------------------------------------------------
    // üíÅ Handlers
    // ----------------------------------------------------------------------

    /**
     * Set an error label under the input. Also makes the input background to have a border color.
     *
     * @param errorMessage The optional error feedback
     */
    fun setError(errorMessage: String?) {
        // Focus is read from the card widget's children, since the card widget takes focus for its
        // inner fields.
        updateBackground(errorMessage != null, cardView.focusedChild != null)
        errorView.apply {
            isVisible = errorMessage != null
            text = errorMessage
        }
    }

    /**
     * Set a loading state for the view. Shows the processing indicator
     */
    fun setLoading(isLoading: Boolean) {
        // Visibility is set alongside the loading state so the indicator takes no space when idle.
        processing.setLoading(isLoading)
        processing.isVisible = isLoading
    }

    private fun updateBackground(hasError: Boolean, hasFocus: Boolean) {
        val id =
            when {
                hasError && hasFocus -> R.drawable.background_input_rounded_error_active
                hasError -> R.drawable.background_input_rounded_error
                hasFocus -> R.drawable.background_input_rounded_active
                else -> R.drawable.background_input_rounded
            }
        cardView.setBackgroundResource(id)
    }

    private fun refreshBackgroundState() {
        // An error border shows for an invalid card the user has edited or while an error message
        // is shown; focus is read from the widget's focused child.
        updateBackground((!isCardValid && hasUserEdited) || errorView.isVisible, cardView.focusedChild != null)
    }

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * Depth-first search through nested view groups, returning the first CvcEditText found, or
         * null when the widget holds none.
         */
        private fun findCvcEditText(group: ViewGroup): CvcEditText? {
            group.children
                .forEach { child ->
                    if (child is CvcEditText) return child
                    else if (child is ViewGroup) {
                        val value = findCvcEditText(child)
                        if (value != null) return value
                    }
                }
            return null
        }
    }
}
