/*
 * A rounded, raised card holding an icon button and a centered spinner, with an Idle/Processing
 * switch and slide animations that move it off and back on screen. hide slides it down by
 * translationDistance and show slides it back to zero. Both go through currentAnimator, which
 * holds the animation in flight, so a new one cancels the old before starting. hide never changes
 * visibility, so a hidden button is still VISIBLE but moved down, which is why show also checks
 * translationY. The icon comes from an XML attribute and can be changed later with setIconType.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPixels
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.themeColor
import com.google.android.material.card.MaterialCardView
import com.privovik.common.logging.Logger

class SquareButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialCardView(context, attrs, defStyleAttr) {

    enum class State {
        Idle,
        Processing,
    }

    enum class IconType {
        Checkmark,
        Next,
    }

    companion object {
        const val DEFAULT_ICON_TYPE = 0

        /** Makes the button visible and slides it back to its resting position. */
        fun show(button: SquareButton) {
            // Does nothing only when the button is already visible, still and at rest. Otherwise
            // it animates to a translation of 0 dp, which is 0 px. Cancelling a running hide skips
            // that animation's end action, so a callback passed to hide is not called.
            if (button.visibility != View.VISIBLE || button.currentAnimator != null ||
                button.translationY != 0f) {
                button.visibility = View.VISIBLE
                button.currentAnimator?.cancel()
                button.currentAnimator =
                    button
                        .animate()
                        .translationY(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 0f, button.resources.displayMetrics))
                        .setDuration(button.animationDuration)
                        .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                        .withEndAction { button.currentAnimator = null }
                button.currentAnimator?.start()
            }
        }
    }

    private val button: AppCompatButton
    private val progressBar: ProgressBar
    // Milliseconds, shared by hide and show.
    private val animationDuration = 400L
    // Given in dp; hide converts it with the screen density before animating.
    val translationDistance = 300f
    private val defaultText: String
    // Set to null by each animation's end action, so a non-null value means an animation has not
    // finished yet.
    private var currentAnimator: ViewPropertyAnimator? = null

    // Processing blanks the text and disables the inner button while the spinner shows. Idle
    // brings back the text captured in init and clears the pressed look.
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
        button = AppCompatButton(context, attrs, R.attr.buttonStyle)
        progressBar = ProgressBar(context)

        radius = dpToPixels(20f, resources)
        cardElevation = dpToPixels(16f, resources)
        preventCornerOverlap = false
        setCardBackgroundColor(themeColor(R.attr.squireColorButton, context))
        button.foreground =
            ContextCompat.getDrawable(context, R.drawable.ripple_on_primary_radius_20dp)
        var iconType: IconType? = IconType.Checkmark

        attrs?.let {
            val a =
                context.theme.obtainStyledAttributes(
                    it, com.privovik.squireui.R.styleable.SquareButton, 0, 0)
            // Index 0 of the styleable holds the icon: 0 or an absent value gives Checkmark and 1
            // gives Next. Any other number is logged, and the Checkmark default stays.
            when (val value = a.getInt(0, DEFAULT_ICON_TYPE)) {
                0 -> {
                    iconType = IconType.Checkmark
                }
                1 -> {
                    iconType = IconType.Next
                }
                else -> Logger.error("unknown icon type: $value")
            }
            a.recycle()
        }
        setIconType(iconType ?: IconType.Checkmark)
        button.setTextColor(themeColor(R.attr.squireColorSecondary, context))

        button.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        button.stateListAnimator = null
        button.isAllCaps = false
        // Read after the attrs have been applied to the inner button, so it holds the XML text.
        defaultText = button.text.toString()

        val progressParams =
            FrameLayout.LayoutParams(resources.dpToPx(40), resources.dpToPx(40)).apply {
                gravity = Gravity.CENTER
            }

        progressBar.apply {
            layoutParams = progressParams
            isIndeterminate = true
            visibility = View.GONE
            indeterminateDrawable.setTint(themeColor(R.attr.squireColorSecondary, context))
        }

        addView(button)
        addView(progressBar)
    }

    /**
     * Slides the button down out of view; [end] runs once the animation is done, or at once if
     * the button is not visible.
     */
    fun hide(end: (() -> Unit)?) {
        // INVISIBLE or GONE counts as already hidden, so end runs at once with no animation.
        if (visibility != View.VISIBLE) {
            end?.invoke()
            return
        }

        // Stops any running slide; the new animation starts from the current translation rather
        // than from rest.
        currentAnimator?.cancel()
        currentAnimator =
                this.animate()
                    .translationY(dpToPixels(translationDistance, this.resources))
                    .setDuration(animationDuration)
                    .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                    .withEndAction {
                        currentAnimator = null
                        end?.invoke()
                    }
        currentAnimator?.start()
    }

    // Replaces the inner button's whole background, which carries the icon, so anything set there
    // before is lost.
    fun setIconType(iconType: IconType) {
        val btn =
            when (iconType) {
                IconType.Checkmark -> R.drawable.background_button_square_checkmark
                IconType.Next -> R.drawable.background_button_square_next
            }
        button.setBackgroundResource(btn)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        this.button.setOnClickListener(l)
    }
}
