/*
 * Provides a SquireInput whose text comes from a dropdown list. Both a click and the focused state
 * open the suggestions, and setDropdownValues supplies the choices through a fresh adapter. The
 * value is read straight from the text view, so it is whatever text is currently shown.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.InputSquireDropdownBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class SquireDropdownInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireDropdownInput
) : SquireInput<String?>(context, attrs, defStyleAttr) {

    private val binding: InputSquireDropdownBinding =
        InputSquireDropdownBinding.inflate(LayoutInflater.from(context), inputContainer, true)

    val input: MaterialAutoCompleteTextView = binding.input

    init {
        input.setOnClickListener { input.showDropDown() }
    }

    override val focusableView: MaterialAutoCompleteTextView
        get() = binding.input

    /**
     * Gaining focus opens the list too, so keyboard or programmatic focus behaves like a tap.
     */
    override fun applyFocusedState() {
        super.applyFocusedState()
        input.showDropDown()
    }

    fun setDropdownValues(values: List<CharSequence>) {
        // Each call builds a new adapter, replacing the earlier list completely.
        val adapter = ArrayAdapter(context, R.layout.simple_dropdown_item, values)
        input.setAdapter(adapter)
    }

    override fun setInputValueInternal(value: String?) {
        // Passing false stops the programmatic text from filtering the list or popping it open.
        binding.input.setText(value, false)
    }

    /**
     * Never null; when nothing has been chosen it is an empty string.
     */
    override val inputValue: String
        get() = input.text.toString()

    override fun setHint(value: String?) {
        binding.input.hint = value
    }

    companion object {
        const val DEFAULT_VALUE3 = 0
    }
}
