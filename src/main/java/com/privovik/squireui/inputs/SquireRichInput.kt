package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.showKeyboard
import com.privovik.squireui.databinding.InputSquireRichBinding
import com.google.android.material.textfield.TextInputEditText

/**
 * Text input with a trailing action button that stays disabled while the text is blank and swaps
 * its icon once completed.
 */
class SquireRichInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireRichInput
) : SquireInput<String?>(context, attrs, defStyleAttr) {

    private val binding: InputSquireRichBinding
    val input: TextInputEditText

    // true while setInputValueInternal writes the text
    private var settingValue = false
    private val completedActionDrawable: Drawable?
    var initialActionDrawable: Drawable? = null
        set(value) {
            field = value
            binding.action.setImageDrawable(if (completed) completedActionDrawable else value)
        }

    override fun focusInput() {
        super.focusInput()
        context.showKeyboard(focusableView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.input.isEnabled = enabled
        // The action needs both non-blank text and an enabled view, so re-enabling with blank text
        // keeps it disabled.
        binding.action.isEnabled = !inputValue.isBlank() && isEnabled
    }

    override val inputValue: String get() {
        return input.text.toString()
    }

    override fun setInputValueInternal(value: String?) {
        settingValue = true
        binding.input.setText(value)
        settingValue = false
        // Rechecks the action after a programmatic set, since only this path and setEnabled update
        // it.
        binding.action.isEnabled = !inputValue.isBlank() && isEnabled
    }

    override val focusableView: View get() {
        return binding.input
    }

    override fun setHint(hint: String?) {
        binding.input.hint = hint
    }

    fun setOnActionClickListener(listener: OnClickListener) {
        binding.action.setOnClickListener(listener)
    }

    fun setLoading(loading: Boolean) {
        loader.setLoading(loading)
    }

    /**
     * Icon and clickability change only on a real transition; repeated assignments of the same
     * value leave the button alone.
     */
    var completed = false
        set(value) {
            if (field != value) {
                binding.action.setImageDrawable(if (value) completedActionDrawable else initialActionDrawable)
                // A completed action stays visible but ignores taps.
                binding.action.isClickable = !value
            }
            field = value
        }

    init {
        // Inflated with the container as parent but not attached, so layout params resolve before
        // the explicit addView.
        val root = LayoutInflater.from(context).run {
            inflate(R.layout.input_squire_rich, inputContainer, false)
        }

        inputContainer.addView(root)

        binding = InputSquireRichBinding.bind(root)

        input = binding.input

        val array = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireRichInput,
            defStyleAttr,
            0
        )

        // The inner field gets an id derived from this view's id
        input.id = id + 2131362494

        // Text class and no-suggestions are always set; the styled attribute can only add flags,
        // never remove them.
        input.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or array.getInt(
                3,
                0
            )
        // Falls back to the done action when the style gives no IME option.
        input.imeOptions = array.getInt(4, EditorInfo.IME_ACTION_DONE)

        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit but those made by setInputValueInternal stamps the time.
                if (!settingValue) lastInputTime = System.currentTimeMillis()
            }
        })

        array.getColorStateList(0)?.let { input.setTextColor(it) }
        input.setHintTextColor(textHintColor)
        input.typeface = Typeface.DEFAULT

        // Assigned through the setter, which reads completedActionDrawable while it is still
        // unset; the icon is only correct once completed changes.
        initialActionDrawable =
            array.getDrawable(8)
        completedActionDrawable =
            array.getDrawable(5)

        array.recycle()
    }
}
