/*
 * Stacks a full-size button and a centered 40dp indeterminate spinner inside a frame whose
 * background gives the button its look. Attributes are read once in init. The button's text is
 * cached in text so that Processing can blank the label and Idle or IdleDisabled can restore it.
 * setEnabled and the state setter keep the enabled flag and the state in step, and every setText
 * overload ends in the CharSequence one.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squireui.utils.bindText
import com.privovik.squireui.utils.dp
import com.privovik.squireui.utils.themeColor
import com.privovik.squireui.utils.themeResourceId

class PrimaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State {
        Idle,
        IdleDisabled,
        Processing,
    }

    /**
     * Assignment does the work; the Idle default is set without running this block, and init
     * already leaves the button looking as Idle does.
     */
    var state = State.Idle
        set(value) {
            field = value
            when (value) {
                State.Idle -> {
                    progressBar.visibility = View.GONE
                    button.run {
                        text = this@PrimaryButton.cachedText
                        // Clears the pressed flag when coming back from another state.
                        isPressed = false
                        setTextColor(textColor)
                        isEnabled = true
                    }
                }

                State.IdleDisabled -> {
                    progressBar.visibility = View.GONE
                    button.run {
                        text = this@PrimaryButton.cachedText
                        isPressed = false
                        setTextColor(disabledTextColor)
                        isEnabled = false
                    }
                }

                State.Processing -> {
                    progressBar.visibility = View.VISIBLE
                    button.run {
                        // Only the shown text is cleared; the cached text field keeps it for the
                        // next Idle or IdleDisabled.
                        text = ""
                        isEnabled = false
                    }
                }

            }
        }

    /**
     * Created with the wrapper's own XML attributes, so attributes such as android:text reach the
     * button; init then copies its text into the cache.
     */
    val button = AppCompatButton(context, attrs, com.privovik.SquireGreatestBrothersBarbershop.R.attr.buttonStyle)

    private val progressBar = ProgressBar(context)
    private val textColor: Int
    private val disabledTextColor: Int

    private var cachedText: CharSequence? = null

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Every enable or disable call resets state, so calling setEnabled during Processing ends
        // Processing.
        state = if (enabled) State.Idle else State.IdleDisabled
    }

    init {
        // The button draws no background; the wrapper holds it, and clipToOutline clips the button
        // and its ripple to that background's outline.
        button.background = null
        clipToOutline = true

        val typedArray = context.obtainStyledAttributes(attrs, com.privovik.squireui.R.styleable.PrimaryButton)
        val background = ContextCompat.getDrawable(
            context, typedArray.getResourceId(
                2, R.drawable.btn_primary
            )
        )
        // Index 3 tints the background drawable chosen from index 2, default btn_primary.
        typedArray.getColorStateList(3)?.let { tint ->
            background?.setTintList(tint)
        }
        setBackground(background)

        button.setTextAppearance(context.themeResourceId(R.attr.textAppearanceButton))
        textColor = typedArray.getColor(
            1,
            context.themeColor(R.attr.squireColorOnPrimary),
        )
        disabledTextColor = typedArray.getColor(
            5,
            context.themeColor(R.attr.squireColorDisabledLabel),
        )
        button.foreground = ContextCompat.getDrawable(
            context,
            typedArray.getResourceId(
                4,
                R.drawable.ripple_on_primary,
            )
        )
        typedArray.recycle()

        // after reading custom attributes put button config
        button.run {
            setTextColor(textColor)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // Removes the button's state list animator, so pressing it runs no state-driven
            // animation.
            stateListAnimator = null
            isAllCaps = false
        }
        cachedText = button.text

        progressBar.run {
            layoutParams = LayoutParams(this@PrimaryButton.resources.dp(40), this@PrimaryButton.resources.dp(40))
                .apply {
                    gravity = Gravity.CENTER
                }
            isIndeterminate = true
            visibility = View.GONE
            // The spinner uses the idle text color, so it matches the label it replaces.
            indeterminateDrawable.setTint(textColor)
        }
        addView(button)
        addView(progressBar)
    }

    fun setText(@StringRes textRes: Int) {
        setText(Text.ResText(textRes))
    }

    fun setText(text: String?) {
        setText(text?.let { Text.PlainText(it) })
    }

    fun setText(text: Text?) {
        setText(text?.render(context))
    }

    fun setText(text: CharSequence?) {
        // The cache is read back from the button after binding, so it holds what the button
        // actually shows.
        button.bindText(text)
        this.cachedText = button.text
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks go to the inner button, which fills the frame and receives the touches.
        button.setOnClickListener(listener)
    }

    /** The label; assigning it is [setText]. */
    var text: CharSequence?
        get() = cachedText
        @JvmName("assignText")
        set(value) = setText(value)

    /** [state] in the setter form its callers use. */
    @JvmName("applyState")
    fun setState(state: State) {
        this.state = state
    }
}
