/*
 * Phone number input made of a country picker and a local-number field. Picking a country sets the
 * "+code" label, the flag and the phone watcher's country, then collapses the list. Each edit
 * first updates lastInputTime, then goes to InternationalPhoneTextWatcher, whose output is handed
 * to SquirePhoneFormattedListener. Setting a value stores it for inputValue and fills the picker
 * and field from it.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.showKeyboard
import com.privovik.squireui.databinding.InputSquirePhoneBinding
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.setTextValue
import com.privovik.squireui.widgets.SelectCountryWidget
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

class SquirePhoneInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squirePhoneInput
) : SquireInput<PhoneNumber?>(context, attrs, defStyleAttr) {
    /**
     * Defaults to a lambda that ignores both arguments.
     */
    var onPhoneChangeListener: (String, PhoneNumber?) -> Unit = { _, _ -> }

    private val binding = InputSquirePhoneBinding.inflate(LayoutInflater.from(context), inputContainer, true)

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    var phoneNumber: PhoneNumber? = null

    /**
     * A 1 dp stroke in focusedColor with 4 dp corners, used as the root background only while the
     * country list is open.
     */
    private val focusDrawable = GradientDrawable().apply {
        setStroke(resources.dpToPx(1), focusedColor)
        cornerRadius = resources.dpToPx(4).toFloat()
    }

    private val phoneTextWatcher = InternationalPhoneTextWatcher()

    override fun setInputValueInternal(value: PhoneNumber?) {
        phoneNumber = value

        // numbers that fail validation fall back to the raw input and country code 1
        val cc = if (value != null && phoneUtil.isValidNumber(value)) value.countryCode.toString() else "1"
        // When the number is not valid, the field gets the raw input with "+" in front,
        // or null text when there is no raw input.
        val local = if (value != null && phoneUtil.isValidNumber(value)) value.nationalNumber.toString() else value?.rawInput?.let { "+" + it }

        binding.countries.selectCountryByPhoneCode(cc)
        binding.input.setText(local)
    }

    override val inputValue: PhoneNumber?
        get() = phoneNumber

    override val focusableView: View
        get() = binding.input

    init {
        val styleSet = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquirePhoneInput,
            defStyleAttr,
            0
        )

        // Attribute index 3 sets the keyboard action, IME_ACTION_NEXT when unset.
        binding.input.imeOptions = styleSet.getInt(3, EditorInfo.IME_ACTION_NEXT)

        styleSet.getColorStateList(0)?.run {
            binding.input.setTextColor(this)
            binding.code.setTextColor(this)
            binding.chevron.drawable.setTintList(this)
        }

        styleSet.recycle()

        phoneTextWatcher.formattedListener = SquirePhoneFormattedListener(binding, this)

        binding.input.addTextChangedListener(
            afterTextChanged = {
                lastInputTime = System.currentTimeMillis()
            })

        // Registered second, so lastInputTime is set before the phone watcher runs.
        binding.input.addTextChangedListener(phoneTextWatcher)

        binding.input.setHintTextColor(textHintColor)

        binding.countries.apply {
            maxHeight = resources.dpToPx(284)
            // Assigned before selectDefaultCountry so it is in place for the default selection;
            // phoneCode.toInt() throws NumberFormatException for a code that is not numeric.
            selectedListener = SelectCountryWidget.OnItemSelected { item ->
                binding.code.setTextValue("+${item.phoneCode}")

                phoneTextWatcher.setCountry(item.phoneCode.toInt(), item.countryIsoCode)

                binding.icon.setImageResource(item.flag)
                collapseCountries()
            }
            selectDefaultCountry()
        }

        binding.icon.setOnClickListener { toggleCountries() }
        binding.chevron.setOnClickListener { toggleCountries() }
    }

    override fun focusInput() {
        super.focusInput()

        context.showKeyboard(focusableView)
    }

    fun setCountriesInputMaxHeight(maxHeight: Int) {
        binding.countries.maxHeight = maxHeight
    }

    private fun collapseCountries() {
        binding.root.background = null
        // The list turns GONE only in the minimize callback, after its animation, while the
        // chevron starts rotating back at once.
        binding.countries.minimize {
            binding.countries.visibility = View.GONE
        }
        binding.chevron.animate().rotationX(0f).start()
    }

    fun toggleCountries() {
        // Opening focuses the number field, resets the state to Idle, shows the list with the
        // focus border, and moves focus to the country search only after the height animation
        // ends.
        if (binding.countries.visibility == View.VISIBLE) {
            collapseCountries()
        } else {
            binding.input.requestFocus()
            state = SquireInput.State.Idle
            binding.countries.visibility = View.VISIBLE
            binding.root.background = focusDrawable
            binding.countries.animateHeight(true) { binding.countries.search.requestFocus() }
            binding.chevron.animate().rotationX(-180f).start()
        }
    }

    override fun setHint(hint: String?) {
        binding.input.hint = hint
    }
}
