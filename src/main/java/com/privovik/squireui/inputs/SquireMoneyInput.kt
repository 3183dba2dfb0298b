/*
 * Edits a money amount as plain text next to a currency symbol view. The currency comes from the
 * last value set or from the currency property. inputValue parses the text against that currency.
 * setInputValueInternal writes amounts back through a locale-aware format with no grouping and no
 * symbol. Typed text passes through MoneyInputFilter and stamps lastInputTime, which the base
 * class setInputValue uses to ignore programmatic values arriving within InputLag of a change.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Money
import com.privovik.common.centsToDecimal
import com.privovik.common.currencySymbolOf
import com.privovik.common.parseMoney
import com.privovik.common.utils.hideKeyboard
import com.privovik.squireui.databinding.InputSquireMoneyBinding
import com.privovik.squireui.utils.MoneyInputFilter
import com.privovik.squireui.utils.fixHeightChangeOnInput
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Provides an ability to print [Money] instance to input view and parse it from the view to real [Money].
 */
class SquireMoneyInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.squireMoneyTextInput
) : SquireInput<Money?>(context, attrs, defStyleAttr) {

    /**
     * Number format for the editable number. Allows printing only numbers with trimmed
     * currency symbol
     */
    private val decimalFormat: DecimalFormat

    // a view that holds incoming input
    val input: TextInputEditText

    private val binding11: InputSquireMoneyBinding

    // true while setInputValueInternal writes the text
    private var settingValue = false

    /**
     * Updates only the symbol view and leaves the amount text as it is; null clears the symbol.
     */
    var currency: Currency? = null
        set(value) {
            field = value
            binding11.currencyView.text = value?.let { currencySymbolOf(it) }
        }

    init {
        // Inflated without attaching and then added, so that its root can be used as the binding's
        // LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.input_squire_money, inputContainer, false)
        inputContainer.addView(view)
        val currencyView = ViewBindings.findChildViewById(view, R.id.currency_view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.currency_view)
            )
        val inputLayout = ViewBindings.findChildViewById(view, R.id.input_layout) as TextInputLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.input_layout)
            )
        val inputView = ViewBindings.findChildViewById(view, R.id.input_view) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.input_view)
            )
        binding11 = InputSquireMoneyBinding(view as LinearLayout, currencyView, inputLayout, inputView)

        // define decimal format and set a proper decimal separator based on current locale.
        decimalFormat = (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
            isGroupingUsed = false
            maximumFractionDigits = 2
            minimumFractionDigits = 0
            decimalFormatSymbols =
                DecimalFormatSymbols(Locale.getDefault()).apply {
                    // Empties the symbol so only the number remains. Locale patterns may leave
                    // spaces where the symbol stood, which is why setFormattedCents trims the
                    // result.
                    currencySymbol = ""
                }
        }

        input = binding11.inputView

        context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireMoneyInput,
            defStyleAttr,
            DEFAULT_VALUE
        ).apply {
            binding11.inputLayout.apply {
                val field = binding11.inputLayout
                // The end icon mode and drawable come from attributes 5 and 4; the mode defaults
                // to none.
                field.setEndIconMode(getInt(5, TextInputLayout.END_ICON_NONE))
                field.endIconDrawable = (getDrawable(4))
                field.isEndIconVisible = true
                field.fixHeightChangeOnInput()

                input.run {
                    // derive the id of the edit text from the id of this view
                    id = this@SquireMoneyInput.id + 2131362494
                    // This hint is replaced in onFinishInflate, where SquireInput calls setHint
                    // with its own hint attribute.
                    hint = getString(2) ?: ""
                    // The keyboard action defaults to Done when the attribute is absent.
                    imeOptions = getInt(
                        3,
                        EditorInfo.IME_ACTION_DONE
                    )

                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Fires for every text change; only changes made outside
                            // setInputValueInternal start the InputLag window.
                            if (!settingValue) lastInputTime = System.currentTimeMillis()
                        }
                    })
                    getColorStateList(0)?.let { setTextColor(it) }
                    setHintTextColor(textHintColor)
                    typeface = Typeface.DEFAULT
                }
            }
            // The symbol copies the input's text colors so that both change together.
            binding11.currencyView.setTextColor(input.textColors)
            recycle()
        }

        // Assigning the array replaces any filters the layout declared, leaving only
        // MoneyInputFilter.
        input.filters = arrayOf<InputFilter>(MoneyInputFilter())
    }

    override fun focusInput() {
        super.focusInput()
        // Focus moves to the field, but the soft keyboard is hidden.
        context.hideKeyboard(focusableView)
    }

    override val focusableView: TextInputEditText get() = binding11.inputView

    private fun setFormattedCents(cents: Long) {
        // the currency symbol is removed from the format, so trim what is left around the number
        binding11.inputView.setText(decimalFormat.format(centsToDecimal(cents)).trim())
    }

    override fun setHint(txt: String?) {
        binding11.inputView.hint = (txt)
    }

    /**
     * Null when no currency is known or the text is null. Text that parseMoney rejects reads as
     * zero in the current currency.
     */
    override val inputValue: Money?
        get() = currency?.let {
            input.text?.toString()?.run {
                parseMoney(this, it) ?: Money(it, 0L)
            }
        }

    /**
     * A null value keeps the current currency.
     */
    override fun setInputValueInternal(value: Money?) {
        settingValue = true
        // Sets the currency before the text so that the symbol matches the amount.
        value?.run {
            this@SquireMoneyInput.currency = (this.currency)
            setFormattedCents(this.cents)
        } ?: binding11.inputView.run {
            // without a value show zero if there is no hint, else clear the text
            if (hint.isNullOrBlank()) setFormattedCents(0L) else setText(null)
        }
        settingValue = false
    }
}
