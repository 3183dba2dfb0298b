/*
 * Shows a date or time value in a read-only label, formatted with a string-resource pattern when
 * one is set and with toString otherwise, and keeps the raw value as inputValue.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

class SquireDateLabelInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireLabelInput,
) : SquireLabelInput<TemporalAccessor?>(context, attrs, defStyleAttr) {

    override var inputValue: TemporalAccessor? = null
        private set

    /**
     * -1 means no pattern, so the value's toString is shown.
     */
    @StringRes
    var patternRes: Int = -1

    override fun setInputValueInternal(value: TemporalAccessor?) {
        if (patternRes == -1) {
            binding.input.text = value?.toString()
        } else {
            val pattern = context.resources.getString(patternRes)
            val text = value?.let {
                // Formats in the default locale; DateTimeFormatter throws if the pattern asks for
                // a field the value does not hold.
                DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(it)
            }
            binding.input.text = text
        }

        // The value is stored only after the text is set, so a formatting failure leaves the old
        // value in place.
        inputValue = value
    }
}
