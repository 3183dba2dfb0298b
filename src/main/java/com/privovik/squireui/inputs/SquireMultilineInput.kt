/*
 * Wraps a multi-line text field in the SquireInput frame, caps its length and shows a
 * remaining-characters counter only when few characters are left. The constructor reads style
 * attributes and adds one watcher that updates the counter on every change and lastInputTime on
 * every change not made by setInputValueInternal. It
 * then replays the current text through that watcher. setMaxLines switches the field between a
 * fixed height with internal scrolling and unlimited growth.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Scroller
import androidx.core.view.isInvisible
import androidx.core.widget.addTextChangedListener
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.showKeyboard
import com.privovik.squireui.databinding.InputSquireMultilineBinding
import com.privovik.squireui.utils.setTextValue
import kotlin.math.roundToInt

class SquireMultilineInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireMultilineInput
) : SquireInput<String>(context, attrs, defStyleAttr) {

    private val binding = InputSquireMultilineBinding.inflate(LayoutInflater.from(context), inputContainer, true)

    private val inputField = binding.input

    // true while setInputValueInternal writes the text
    private var settingValue = false

    /**
     * Reads the live field text, so it already reflects any truncation by the length filter.
     */
    override val inputValue: String
        get() = inputField.text.toString()

    /**
     * Goes through setText, so the length filter cuts values longer than maxLength and the counter
     * watcher runs.
     */
    override fun setInputValueInternal(value: String) {
        settingValue = true
        binding.input.setText(value)
        settingValue = false
    }

    override val focusableView: View
        get() = binding.input

    init {
        val styleSet = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireMultilineInput,
            defStyleAttr,
            0
        )

        // Attribute index 4 gives the length cap, 100 when unset; it drives both the filter and
        // the counter.
        val maxLength = styleSet.getInteger(4, 100)

        // the field's id is derived from this view's id
        inputField.id = id + 2131362494
        styleSet.getColorStateList(0)?.let { inputField.setTextColor(it) }
        inputField.setHintTextColor(textHintColor)
        inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // The counter shows only at or below 20% of the cap, rounded: a cap of 100 gives 20, so 85
        // typed characters leave 15 and show it, while 50 typed keep it hidden; a cap of 12 gives
        // 2.4, rounded to 2.
        val remainingWarningThreshold = ((0.20) * maxLength).roundToInt()
        inputField.addTextChangedListener(
            afterTextChanged = { editable ->
                val charsLeft = maxLength - (editable?.length ?: 0)

                binding.charsCountLeft.setTextValue(charsLeft.toString())
                binding.charsCountLeft.isInvisible = charsLeft > remainingWarningThreshold

                if (!settingValue) lastInputTime = System.currentTimeMillis()
            })

        // init state explicitly
        val initialInputTime = lastInputTime
        inputField.setText(inputField.text)
        lastInputTime = initialInputTime

        binding.charsCountLeft.apply {
            setTextColor(textHintColor)
            text = maxLength.toString()
        }

        // The line limit changes only when this attribute is set; otherwise the field keeps its
        // own maxLines and gets no scrolling.
        if (styleSet.hasValue(3)) {
            setMaxLines(styleSet.getInteger(3, 3))
        }

        styleSet.recycle()
    }

    override fun focusInput() {
        super.focusInput()

        context.showKeyboard(focusableView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.root.alpha = if (enabled) 1.0f else 0.7F
        binding.input.isEnabled = enabled
    }

    override fun setHint(hint: String?) {
        binding.input.hint = hint
    }

    fun addOnTextChangedListener(listener: (Editable?) -> Unit) {
        // Adds another watcher rather than replacing one, and it runs after the counter watcher.
        inputField.addTextChangedListener(afterTextChanged = listener)
    }

    fun setMaxLines(maxLines: Int) {
        with(inputField) {
            // Returns without changes when the limit is the same, so repeated calls do not
            // reinstall the scroller or the touch listener.
            if (this.maxLines != maxLines) {
                this.maxLines = maxLines

                // A finite limit makes the field scroll inside itself, while Integer.MAX_VALUE
                // removes the scroller, scrollbar, movement method and touch listener again.
                if (maxLines != Integer.MAX_VALUE) {
                    setScroller(Scroller(context))
                    isVerticalScrollBarEnabled = true
                    movementMethod = ScrollingMovementMethod()
                    setOnTouchListener { view, _ -> view.parent.requestDisallowInterceptTouchEvent(true); false }
                } else {
                    setScroller(null)
                    isVerticalScrollBarEnabled = false
                    movementMethod = null
                    setOnTouchListener(null)
                }
            }
        }
    }
}
