/*
 * Builds a phone number field that joins a country dial code and flag, chosen from an expandable
 * country selector, with a text input formatted by an international phone watcher. Selecting a
 * country updates the shown code, creates the watcher on the first selection and retargets it on
 * later ones, then notifies the full-phone listeners. Focus, the error state and whether the
 * selector is open together decide the outer and inner backgrounds in setBgResource. The hasError
 * flag is set by setError and setSuccess and read there. The isSettingText flag, raised by
 * setTextNoListener, keeps text set from code from reaching those listeners.
 */
package com.privovik.squireui.inputs

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.resolveColor
import com.privovik.squireui.widgets.CountryItem
import com.privovik.squireui.widgets.SelectCountryWidget
import com.google.android.material.textview.MaterialTextView

class PhoneInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = DEFAULT_FLAG,
) : LinearLayout(context, attrs, defStyleAttr) {

    val inputLayout: ViewGroup
    val error: MaterialTextView

    val countryCodeView: MaterialTextView

    val editText: EditText

    val acceptButton: AppCompatImageView

    /**
     * Hiding uses GONE, so the button takes no room in the layout.
     */
    var showAcceptButton: Boolean
        get() = acceptButton.isVisible
        set(value) {
            acceptButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    val countrySelector: SelectCountryWidget

    val countryIcon: ImageView

    val countryExpandMoreIcon: ImageView

    var text: String?
        get() = editText.text.toString()
        set(value) = editText.setText(value)

    val countryCode: String
        get() = countryCodeView.text.toString()

    var countryVisibilityListener: ((Boolean) -> Unit)? = null

    /**
     * While true, text and country changes are not passed to the full-phone listeners;
     * setTextNoListener raises it around its own edit.
     */
    var isSettingText = false
    private var hasError = false
    /**
     * This is initialised before the init block runs, so it holds the background that came from
     * attributes or style. setBgResource puts it back for the states without focus.
     */
    private val restingBackground: Drawable? = background
    /**
     * Each listener gets the full phone on every country selection and, through its own text
     * watcher, after each text change.
     */
    private val fullPhoneListeners = arrayListOf<(String) -> Unit>()
    private var phoneTextWatcher: InternationalPhoneTextWatcher? = null

    init {
        inflate(context, R.layout.component_phone_labeled_input, this)
        inputLayout = findViewById(R.id.input_layout)!!
        error = findViewById(R.id.error)!!
        countryCodeView = findViewById(R.id.country_code)!!
        editText = findViewById(R.id.input)!!
        acceptButton = findViewById(R.id.acceptPhone)!!
        showAcceptButton = false
        countrySelector = findViewById(R.id.countrySelector)!!
        countryIcon = findViewById(R.id.countryIcon)!!
        countrySelector.selectedListener = (object : SelectCountryWidget.OnItemSelected {
            override fun onItemSelected(item: CountryItem) {
                // Phone watcher
                val isoCode = item.countryIsoCode
                val dialCode = item.phoneCode
                // The shown code gets a leading plus, while the watcher gets the dial code parsed
                // as an integer.
                setCountryCode(dialCode)
                // The watcher is created and added to the edit text only on the first selection.
                // Later selections only change its country, so watchers never pile up.
                if (phoneTextWatcher == null) {
                    phoneTextWatcher = InternationalPhoneTextWatcher(
                        context,
                        isoCode,
                        Integer.parseInt(dialCode)
                    );
                    editText.addTextChangedListener(phoneTextWatcher)
                } else {
                    phoneTextWatcher?.setCountry(Integer.parseInt(dialCode), isoCode)
                }
                // Ui
                countryIcon.setImageResource(item.flag)
                // Full phone change listener
                fullPhoneListeners.forEach { fullPhoneChange ->
                    if (!isSettingText) {
                        // On a country change the listener gets the shown code joined with the raw
                        // text, not the digits-only form that text changes deliver.
                        fullPhoneChange.invoke(countryCode + editText.text)
                    }
                }
                if (countrySelector.isVisible) {
                    hideCountrySelector()                    // Hide the country selector
                }
            }
        })
        // Limit the country selector height
        countrySelector.maxHeight = dpToPx(resources, 284)
        // Handle clicks
        countryIcon.setOnClickListener { toggleCountrySelector() }
        countryExpandMoreIcon = findViewById(R.id.countryExpandMore)!!
        countryExpandMoreIcon.setOnClickListener { this.toggleCountrySelector() }
        orientation = VERTICAL
        // SET TEXT
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.PhoneInput,
            defStyleAttr,
            DEFAULT_FLAG
        )
        // Attributes are read by their position in the PhoneInput styleable. A missing hint
        // becomes empty, and a missing IME option falls back to the Next action. Recycling in
        // finally frees the array even if a read throws.
        try {
            editText.hint = attributes.getString(1) ?: ""
            editText.imeOptions = attributes.getInt(
                3,
                EditorInfo.IME_ACTION_NEXT
            )
        } finally {
            attributes.recycle()
        }
        // VIEWS STATES ---------------------
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> setBgResource(hasFocus || countrySelector.hasFocus()) }
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.translationzanimator)
        // The outline follows the view's bounding rectangle, which shapes any elevation shadow.
        outlineProvider = ViewOutlineProvider.BOUNDS
        // INIT
        countrySelector.selectDefaultCountry()
    }

    /**
     * Add a listener that fires when the entire phone text change.
     *
     * @param listener Listener
     */
    fun addFullPhoneListener(listener: (String) -> Unit) {
        // Each call registers its own text watcher, so adding the same listener twice makes it
        // fire twice for each edit.
        fullPhoneListeners.add(listener)
        // Text change
        val afterListener = object : AfterTextChangeListener {
            override fun afterTextChanged(s: String) {
                listener.invoke(fullPhoneCleaned)
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Text set through setTextNoListener is skipped here.
                if (!isSettingText) {
                    afterListener.afterTextChanged(p0.toString())
                }
            }
        })
    }

    /**
     * The selector is hidden, the edit text refocused and the visibility listener told only after
     * minimize finishes. The arrow, the backgrounds and the selected state change at once.
     */
    private fun hideCountrySelector() {
        countrySelector.minimize {
            countrySelector.isVisible = false
            editText.requestFocus()
            countryVisibilityListener?.invoke(countrySelector.isVisible)
        }
        countryExpandMoreIcon.animate().rotation(0F).start()
        // Resource zero clears the inner layout's background.
        inputLayout.setBackgroundResource(DEFAULT_FLAG)
        acceptButton.setBackgroundResource(R.drawable.background_proceed_action)
        setSelected(false)
    }

    /**
     * The focus listener passes true when either the edit text or the selector has focus. With
     * focus, the outer view draws the border, and the inner layout shows a bottom edge only while
     * the selector is open. With no focus and no error, both return to their resting drawables.
     */
    private fun setBgResource(hasFocus: Boolean) {
        when {
            hasError && hasFocus -> {
                setBackgroundResource(R.drawable.background_input_rounded_error_active)
                if (countrySelector.isVisible) {
                    inputLayout.setBackgroundResource(R.drawable.background_input_bottom)
                } else {
                    inputLayout.setBackgroundResource(0)
                }
            }
            hasError -> {
                // With an error but no focus the outer background returns to its resting state and
                // the inner layout shows the error border.
                background = restingBackground
                inputLayout.setBackgroundResource(R.drawable.background_input_rounded_error)
            }
            hasFocus -> {
                setBackgroundResource(R.drawable.background_input_rounded_active)
                if (countrySelector.isVisible) {
                    inputLayout.setBackgroundResource(R.drawable.background_input_bottom)
                } else {
                    inputLayout.setBackgroundResource(0)
                }
            }
            else -> {
                background = restingBackground
                inputLayout.setBackgroundResource(R.drawable.background_input_rounded)
            }
        }
    }

    private fun setCountryCode(value: String) {
        // For example, "1" becomes "+1", while "+44" stays as it is.
        countryCodeView.text = if (!value.startsWith("+")) "+$value" else value
    }

    private val fullPhone: String
        get() = "" + countryCodeView.text + editText.text

    /**
     * Only digits and plus signs are kept: code "+1" with text "(555) 123-4567" gives
     * "+15551234567".
     */
    val fullPhoneCleaned: String
        get() = fullPhone.replace(Regex("[^\\d+]"), "")

    fun toggleCountrySelector() {
        val isVisible = countrySelector.isVisible
        if (isVisible) {
            hideCountrySelector()
        } else {
            // The edit text takes focus first, so its focus listener gives the field its active
            // background before the selector opens.
            editText.requestFocus()
            countrySelector.isVisible = true
            // Search focus and the visibility callback wait until the expand animation ends.
            countrySelector.animateHeight(true) {
                countrySelector.search.requestFocus()
                countryVisibilityListener?.invoke(countrySelector.isVisible)
            }
            acceptButton.setBackgroundResource(R.drawable.background_proceed_action_expanded)
            inputLayout.setBackgroundResource(R.drawable.background_input_bottom)
            countryExpandMoreIcon.animate().rotation(-180F).start()
            // The selected state marks the selector as open for state-driven drawables and the
            // state list animator.
            setSelected(true)
        }
    }

    fun setError(error: String?) {
        // Any message that is not null, even an empty one, counts as an error for the border.
        hasError = error != null
        setBgResource(focusedChild != null)
        @ColorInt val color = resolveColor(com.privovik.SquireGreatestBrothersBarbershop.R.attr.colorError, context)
        this.error.setTextColor(color)
        this.error.text = error
    }

    /**
     * This shares the message view with setError, but it clears the error border and gives the
     * text the success colour.
     */
    fun setSuccess(value: String?) {
        hasError = false
        setBgResource(focusedChild != null)
        @ColorInt val color = resolveColor(R.attr.squireColorSuccess, context)
        error.setTextColor(color)
        error.text = value
    }

    fun setInputEnabled(enabled: Boolean) {
        val editText = editText
        if (enabled) {
            editText.inputType = InputType.TYPE_CLASS_PHONE
            setFocusEnabled(true)
        } else {
            // TYPE_NULL stops the soft keyboard from editing the field, and focus is turned off
            // for every part of the input.
            editText.inputType = InputType.TYPE_NULL
            setFocusEnabled(false)
        }
        inputLayout.setEnabled(enabled)
    }

    fun setTextNoListener(text: String?) {
        // The flag is set before the text is assigned, so the text watchers skip the full-phone
        // listeners for this change.
        isSettingText = true
        // The cursor stays where it was, limited to the new length: a cursor at 8 with the new
        // text "555" ends at 3, and null text puts it at 0.
        val selection = editText.selectionStart
        this@PhoneInput.text = text
        editText.setSelection(minOf(selection, text?.length ?: 0))
        isSettingText = false
    }

    fun setStateTextColorActive(value: Boolean) {
        @AttrRes val colorRes = if (value) R.attr.squireColorPrimaryLabel else R.attr.squireColorSecondaryLabel
        @ColorInt val color = resolveColor(colorRes, context)
        countryCodeView.setTextColor(color)
    }

    /**
     * Click and focus are switched on the edit text, the code, the expand arrow, the flag and the
     * whole input. Only the edit text and the input also change focus in touch mode.
     */
    fun setFocusEnabled(enabled: Boolean) {
        val editText = editText
        editText.setClickable(enabled)
        editText.setFocusable(enabled)
        editText.setFocusableInTouchMode(enabled)
        val countryCode = countryCodeView
        countryCode.setClickable(enabled)
        val countryExpand = countryExpandMoreIcon
        countryExpand.setClickable(enabled)
        countryCode.setFocusable(enabled)
        val countryIcon = countryIcon
        countryIcon.setClickable(enabled)
        countryIcon.setFocusable(enabled)
        countryExpand.setFocusable(enabled)
        this@PhoneInput.setClickable(enabled)
        this@PhoneInput.setFocusable(enabled)
        this@PhoneInput.setFocusableInTouchMode(enabled)
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
