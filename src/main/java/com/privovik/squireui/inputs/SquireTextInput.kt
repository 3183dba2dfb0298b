/*
 * Hosts a Material text field inside the base input's container and exposes its text as the input
 * value. The init block inflates the layout, reads styled attributes for the end icon, hint, input
 * type, IME action and text color, then attaches a TextWatcher. The watcher shares the
 * settingValue flag with setInputValueInternal, so only user edits update lastInputTime. The end
 * icon can be changed later through plain setter functions or through the matching properties,
 * both of which act on the same layout.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.content.res.ColorStateList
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
import com.privovik.squireui.databinding.InputSquireTextBinding
import com.privovik.squireui.utils.fixHeightChangeOnInput
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class SquireTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireTextInput
) : SquireInput<String?>(context, attrs, defStyleAttr) {

    val binding: InputSquireTextBinding
    val input: TextInputEditText

    // true while setInputValueInternal writes the text
    private var settingValue = false

    /**
     * Runs the base focus logic first and then requests the keyboard for the inner field. Being
     * final, subclasses cannot change this sequence.
     */
    final override fun focusInput() {
        super.focusInput()
        context.showKeyboard(focusableView)
    }

    override val focusableView: View get() {
        return binding.input
    }

    /**
     * TextView.setText notifies watchers synchronously, so afterTextChanged runs while the flag is
     * true and skips the timestamp.
     */
    override fun setInputValueInternal(value: String?) {
        settingValue = true
        binding.input.setText(value)
        settingValue = false
    }

    override fun setHint(hint: String?) {
        binding.input.hint = hint
    }

    /**
     * Narrows the base type to non-null String.
     */
    override val inputValue: String get() {
        return input.text.toString()
    }

    init {
        // Inflating with attachToRoot false and then adding the view explicitly lets the root keep
        // the layout params from its XML.
        val root = LayoutInflater.from(context).run {
            inflate(R.layout.input_squire_text, inputContainer, false)
        }

        inputContainer.addView(root)

        binding = InputSquireTextBinding.bind(root)

        input = binding.input

        // Values come from attrs, then the defStyleAttr theme style. Every read must happen before
        // recycle() at the end of this block.
        val array = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireTextInput,
            defStyleAttr,
            0
        )

        binding.labelLayout.endIconMode = array.getInt(
            6,
            TextInputLayout.END_ICON_NONE
        )
        binding.labelLayout.endIconDrawable = array.getDrawable(
            5
        )
        // The end icon is made visible whatever mode or drawable was configured.
        binding.labelLayout.isEndIconVisible = true

        binding.labelLayout.fixHeightChangeOnInput()

        // The inner field gets an id derived from this view's id
        input.id = id + 2131362494

        input.hint = array.getString(2) ?: ""

        // Text class and no-suggestions are always set. The styled value is OR-ed in, so it can
        // add flags but never clear these two; the default 0 adds nothing.
        input.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or array.getInt(
                3,
                0
            )
        // Falls back to the Done action when the attribute is absent.
        input.imeOptions = array.getInt(4, EditorInfo.IME_ACTION_DONE)

        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Records when the text last changed, except through setInputValueInternal.
                if (!settingValue) lastInputTime = System.currentTimeMillis()
            }
        })

        // The text color is applied only when the attribute is present. The hint color always
        // comes from the base class, and the typeface is always reset to the default.
        array.getColorStateList(0)?.let { input.setTextColor(it) }
        input.setHintTextColor(textHintColor)
        input.typeface = Typeface.DEFAULT

        array.recycle()
    }

    /**
     * These functions occupy the JVM names setEndIconMode and friends, which is why the properties
     * below rename their setters to assign*.
     */
    fun setEndIconDrawable(drawable: Drawable?) = binding.labelLayout.setEndIconDrawable(drawable)
    fun setEndIconTintList(tint: ColorStateList?) = binding.labelLayout.setEndIconTintList(tint)
    fun setEndIconMode(mode: Int) = binding.labelLayout.setEndIconMode(mode)

    /** The text field layout's end icon mode (TextInputLayout.END_ICON_*). */
    var endIconMode: Int
        get() = binding.labelLayout.endIconMode
        @JvmName("assignEndIconMode")
        set(value) {
            binding.labelLayout.endIconMode = value
        }

    /** The text field layout's end icon. */
    var endIconDrawable: Drawable?
        get() = binding.labelLayout.endIconDrawable
        @JvmName("assignEndIconDrawable")
        set(value) {
            binding.labelLayout.endIconDrawable = value
        }

    /** The end icon's tint. */
    var endIconTintList: ColorStateList? = null
        @JvmName("assignEndIconTintList")
        set(value) {
            field = value
            binding.labelLayout.setEndIconTintList(value)
        }
}
