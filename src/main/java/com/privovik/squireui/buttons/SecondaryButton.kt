/*
 * Wraps an AppCompatButton in a FrameLayout with an indeterminate ProgressBar centered above it,
 * so a caller can swap the label for a spinner by setting state. The label shown in Idle is the
 * text the button had when it was built from the XML attributes. Text set later through setText is
 * replaced by that text on the next switch to Idle. Clicks and enabling go to the inner button;
 * the frame only lays the two children over each other.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.themeColor

class SecondaryButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val button: AppCompatButton
    private val progressBar: ProgressBar
    private val defaultText: String

    enum class State {
        Idle,
        Processing,
    }

    // Processing hides the text and disables the inner button so it takes no clicks while the
    // spinner shows. Idle restores the text captured at construction and clears any pressed look
    // left from the click that started the work.
    var state: State = State.Idle
        set(value) {
            field = value
            when (value) {
                State.Idle -> {
                    progressBar.visibility = View.GONE
                    button.text = defaultText
                    button.isPressed = false
                    button.isEnabled = true
                }
                State.Processing -> {
                    progressBar.visibility = View.VISIBLE
                    button.text = ""
                    button.isEnabled = false
                }
            }
        }

    init {
        // The same attrs are handed to the inner button, so XML attributes such as the text apply
        // to it.
        button = AppCompatButton(context, attrs, R.attr.buttonStyle)
        progressBar = ProgressBar(context)

        button.setBackgroundResource(R.drawable.btn_secondary)
        button.setTextColor(themeColor(R.attr.squireColorPrimaryLabel, context))
        button.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        button.stateListAnimator = null
        button.isAllCaps = false
        // Captured once, after attrs have been applied, and used by every switch to Idle.
        defaultText = button.text.toString()

        val progressParams =
            LayoutParams(resources.dpToPx(40), resources.dpToPx(40)).apply {
                gravity = Gravity.CENTER
            }

        progressBar.apply {
            layoutParams = progressParams
            isIndeterminate = true
            visibility = View.GONE
            indeterminateDrawable.setTint(themeColor(R.attr.squireColorPrimaryLabel, context))
        }

        addView(button)
        // Added after the button so the spinner draws on top of it.
        addView(progressBar)
    }

    // Keeps the label color in step with the enabled flag, unlike the state setter, which toggles
    // the inner button without recoloring it.
    override fun setEnabled(enabled: Boolean) {
        val theme = context
        button.isEnabled = enabled

        if (enabled) {
            button.setTextColor(themeColor(R.attr.squireColorPrimaryLabel, theme))
        } else {
            button.setTextColor(themeColor(R.attr.squireColorSecondaryLabel, theme))
        }

        super.setEnabled(enabled)
    }

    fun setText(text: String?) {
        this.button.text = text
    }

    fun setText(text: CharSequence?) {
        this.button.text = text
    }

    override fun setOnClickListener(l: OnClickListener?) {
        this.button.setOnClickListener(l)
    }
}
