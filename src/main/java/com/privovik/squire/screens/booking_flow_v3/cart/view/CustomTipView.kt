/*
 * A checkable tip card that switches between an idle look (a title or a percentage label) and an
 * editing look (a currency symbol, an amount field and a confirm button). Every look change goes
 * through the private state setter, which calls updateViews. Focus changes on the field, and the
 * keyboard hiding (found through window insets), move the state between Idle and Focused.
 * Confirming, by the IME Done action or the confirm button, passes the parsed amount to
 * onConfirmed. setAmount must supply a currency before any typed amount can be read, because
 * inputValue stays null without one.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Money
import com.privovik.common.centsToDecimal
import com.privovik.common.parseMoney
import com.privovik.common.insets.doOnApplyWindowInsets
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.ItemBookingCartTipCustomBinding
import com.privovik.squireui.utils.MoneyInputFilter
import com.privovik.squireui.utils.createColorStateListCompat
import com.privovik.squireui.utils.showText
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CustomTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout straight into the card.
     */
    private val binding = ItemBookingCartTipCustomBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Formats plain numbers with the currency symbol blanked out, because the symbol is shown in
     * its own view. Grouping is off and there are up to two decimals, so in a US locale 1234.5
     * becomes "1234.5" rather than "$1,234.50".
     */
    private val format = (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
        isGroupingUsed = false
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        val dfs = DecimalFormatSymbols(Locale.getDefault())
        dfs.currencySymbol = ""
        decimalFormatSymbols = dfs
    }
    var onClick: () -> Unit = {}
    var onFocusChanged: (Boolean) -> Unit = {}
    var onConfirmed: (Money?) -> Unit = {}
    /**
     * Assigning the current state again does nothing, so updateViews and its keyboard calls run
     * only on a real transition.
     */
    private var state: State = State.Idle
        set(value) {
            if (field == value) return
            field = value
            updateViews()
        }
    var percent = ""
        set(value) {
            field = value
            binding.percentage.showText(value)
        }
    var currency: Currency? = null
    var initialAmount: Money? = null

    /**
     * Null while no currency is set, whatever the field holds, so the title then stays visible and
     * a confirm reports null.
     */
    private val inputValue: Money?
        get() = currency?.let {
            binding.input.text?.toString()?.let { text -> parseMoney(text, it) }
        }

    private fun setFormattedCents(cents: Long?) {
        if (cents == null) {
            binding.input.setText("")
        } else {
            // The trim removes any spacing the locale pattern leaves where the blank symbol used
            // to be.
            binding.input.setText(format.format(centsToDecimal(cents)).trim())
        }
    }

    init {
        setStrokeColor(context.getColorStateList(R.color.selector_tip_stroke))
        strokeWidth = resources.getDimensionPixelSize(R.dimen.grid_0_125)

        checkedIcon = null
        cardElevation = 0f
        shapeAppearanceModel = ShapeAppearanceModel
            .builder(
                context,
                R.style.ShapeAppearance_Squire_MediumComponent,
                0
            )
            .build()
        setCardForegroundColor(null)
        setCardBackgroundColor(context.getColorStateList(R.color.selector_tip_bg))
        rippleColor = createColorStateListCompat(context)
        isCheckable = true

        // A click only forwards to onClick; it is up to the owner to call startEditing.
        setOnClickListener {
            handleClick(this)
        }

        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleConfirm(this)
                true
            } else {
                false
            }
        }

        binding.input.setOnFocusChangeListener { _, hasFocus ->
            handleFocusChange(this, hasFocus)
        }

        binding.confirm.setOnClickListener {
            handleConfirm(this)
        }

        binding.input.filters = arrayOf(MoneyInputFilter(4))
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The confirm button appears only while editing and only when the field has text.
                binding.confirm.isVisible = state == State.Focused && !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The setter does not fire for the initial Idle value, so the idle look is applied here by
        // hand.
        updateViews()
    }

    fun startEditing() {
        state = State.Focused
        // Called directly because, if the state is already Focused, the setter returns early and
        // would not show the keyboard.
        showKeyboard()
    }


    fun hideKeyboard() {
        val inputView = binding.input
        inputView.context.hideKeyboard(inputView)
    }

    fun reset() {
        initialAmount = null
        hideKeyboard()
        setFormattedCents(null)
        // This may be a no-op when the view is already idle, so the title is refreshed explicitly
        // on the next line.
        state = State.Idle
        updateTitleVisibility()
    }

    fun setAmount(amount: Money?, currency: Currency) {
        this.initialAmount = amount
        this.currency = currency
        binding.currency.showText(Money(currency, 0).currencySymbol)

        // The title or percentage is refreshed only while idle, because the editing look hides
        // both.
        setFormattedCents(amount?.cents)
        if (state == State.Idle) {
            updateTitleVisibility()
        }
    }

    fun showKeyboard() {
        val inputView: AppCompatEditText = binding.input
        inputView.requestFocus()
        // Puts the cursor after the existing amount so that typing appends to it.
        inputView.setSelection(inputView.length())
        inputView.context.showKeyboard(inputView)
    }

    fun updateViews() {
        if (state == State.Idle) {
            isActivated = false
            hideKeyboard()
            updateTitleVisibility()
            binding.input.isVisible = false
            binding.confirm.isVisible = false
            binding.currency.isVisible = false
        } else if (state == State.Focused) {
            isActivated = true
            isChecked = true
            // Invisible rather than gone, so the title keeps its space and the card does not
            // change size.
            binding.title.isInvisible = true
            binding.percentage.isVisible = false
            binding.input.isVisible = true
            binding.confirm.isVisible = !binding.input.text.isNullOrEmpty()
            binding.currency.isVisible = true
            showKeyboard()
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // While editing, report keyboard visibility and drop focus once the keyboard is hidden
        doOnApplyWindowInsets { _, insets, _ ->
            val hasIme = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom != 0
            if (state == State.Focused) {
                if (!hasIme) {
                    // Clearing focus runs the focus listener, which reports false and sets the
                    // state back to Idle.
                    clearFocus()
                }
                onFocusChanged.invoke(hasIme)
            }
            insets
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the listener that was set up on attach, so a detached view stops reacting to
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        super.onDetachedFromWindow()
    }

    fun updateTitleVisibility() {
        // With no parsable amount the title shows; otherwise the percentage label takes its place.
        binding.title.isVisible = inputValue == null
        binding.percentage.isVisible = !binding.title.isVisible
    }

    fun isEditing() = state == State.Focused

    sealed class State {
        object Idle : State()
        object Focused : State()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private fun handleClick(view: CustomTipView) {
            view.onClick.invoke()
        }

        /**
         * Losing focus reports false and returns to Idle, which hides the keyboard, the field and
         * the confirm button.
         */
        private fun handleFocusChange(view: CustomTipView, hasFocus: Boolean) {
            if (hasFocus) {
                view.state = State.Focused
                view.showKeyboard()
            } else {
                view.onFocusChanged(false)
                view.state = State.Idle
            }
        }

        @JvmStatic fun handleConfirm(view: CustomTipView) {
            view.onConfirmed.invoke(view.inputValue)
        }
    }
}
