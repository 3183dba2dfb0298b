/*
 * Shows the input as a single text label inside the shared container, with an optional tinted end
 * icon. The view is its own focusable view. Gaining focus moves the state to Focused, and
 * applyFocusedState then clicks this view, so a click listener can react whenever the input is
 * focused.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.InputSquireLabelBinding
import com.google.android.material.textview.MaterialTextView

/**
 * A lightweight [SquireInput] that shows its hint in a [MaterialTextView] with an optional
 * icon and styles.
 */
abstract class SquireLabelInput<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireLabelInput,
) : SquireInput<T>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * A placeholder view
     */
    val binding: InputSquireLabelBinding

    /**
     * Sets the label's hint, which shows only while the label has no text.
     */
    override fun setHint(value: String?) {
        binding.label.hint = value
    }

    /**
     * Final so that subclasses cannot remove the click on focus.
     */
    final override fun applyFocusedState() {
        super.applyFocusedState()
        // Emulate a click when the input becomes focused
        performClick()
    }

    /**
     * reroutes focus to this view
     */
    override val focusableView: View get() = this

    /**
     * An icon displayed at the end of the input
     */
    fun setIcon(drawable: Drawable?) {
        binding.label.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    }

    /**
     * Runs after SquireInput's constructor, so inputContainer already exists. The label is
     * inflated without attaching and then added explicitly.
     */
    init {
        binding = LayoutInflater.from(context).run {
            inputContainer.run {
                inflate(R.layout.input_squire_label, this, false).also { addView(it) } as MaterialTextView
            }
        }.run {
            InputSquireLabelBinding(
                this,
                this
            )
        }

        context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireLabelInput,
            defStyleAttr,
            DEFAULT_VALUE
        ).apply {
            getColorStateList(0)?.let { binding.label.setTextColor(it) }
            val drawable = getDrawable(5)
            // The icon is tinted with the attribute color, black by default, before it is placed
            // at the end.
            val color = getColor(6, Color.BLACK)
            drawable?.setTint(color)
            setIcon(drawable)
            recycle()
        }.also {
            // Makes the view focusable, including by touch, because it is its own focusableView;
            // without this the focus listener set in onFinishInflate would never fire.
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }
}
