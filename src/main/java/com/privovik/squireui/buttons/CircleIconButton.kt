/*
 * Builds a card button whose corners keep it pill- or circle-shaped, with an icon and an
 * indeterminate spinner centered on top of each other and only one of them shown. Every
 * constructor funnels into setupView, which reads the styled attributes, sizes and adds both
 * children, then syncs visibility. After that, assigning state is what swaps icon and spinner and
 * toggles whether the card is enabled.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.privovik.squireui.R
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.themeColor
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt

class CircleIconButton : MaterialCardView {

    enum class State {
        Idle,
        Processing,
    }

    /**
     * Assigning re-runs updateVisibility; the initial Idle value is set without the setter, so
     * setupView calls updateVisibility itself.
     */
    var state: State = State.Idle
        set(value) {
            field = value
            updateVisibility()
        }

    /**
     * 24dp in pixels, the default for both the icon and spinner size when no attribute overrides
     * it.
     */
    private val iconSize: Float = dpToPx(24f, resources)

    private val icon: ImageView = ImageView(context)

    private val progressBar: ProgressBar = ProgressBar(context)

    constructor(context: Context) : super(context) {
        setupView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView(context, attrs)
    }

    private fun setupView(context: Context, attrs: AttributeSet?) {
        // Corner size is computed from the current bounds as half the height, so the shape stays
        // fully rounded at any size: a 48px-high card gets 24px corners and, if square, becomes a
        // circle.
        val shapeModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(CornerSize { bounds -> bounds.height() / 2 })
                .build()
        shapeAppearanceModel = shapeModel
        preventCornerOverlap = false
        var defaultIconSize = iconSize
        var defaultIndicatorSize = iconSize

        // With no attributes, both children keep the 24dp default, and the background, ripple,
        // icon and spinner tint are left untouched.
        attrs?.let { attrs: AttributeSet ->
            val array = context.obtainStyledAttributes(attrs, R.styleable.CircleIconButton)
            try {
                setCardBackgroundColor(
                        array.getColor(
                                DEFAULT_INDEX,
                                context.themeColor(com.privovik.SquireGreatestBrothersBarbershop.R.attr.squireColorPrimary))
                )
                rippleColor = array.getColorStateList(7)
                        ?: ContextCompat.getColorStateList(context, com.privovik.SquireGreatestBrothersBarbershop.R.color.ripple_on_primary_color)

                array.getDrawable(1)?.let { drawable ->
                    icon.setImageDrawable(drawable)
                }

                array.getColorStateList(3)?.let { color ->
                    icon.imageTintList = color
                }

                defaultIconSize = array.getDimension(
                        2,
                        iconSize
                )
                // Spinner size falls back to the icon size just read, not the 24dp default, so
                // setting only the icon size sizes both.
                defaultIndicatorSize = array.getDimension(
                        5,
                        defaultIconSize
                )
                array.getDrawable(4)?.let { drawable: Drawable? ->
                    progressBar.indeterminateDrawable = drawable
                }
                // Runs after any custom drawable is installed, so the tint lands on whichever
                // drawable the spinner ends up with.
                progressBar.indeterminateDrawable.apply {
                    setTintList(array.getColorStateList(6)
                        ?: ColorStateList.valueOf(context.themeColor(com.privovik.SquireGreatestBrothersBarbershop.R.attr.squireColorSecondary))
                    )
                }
            } finally {
                // In finally so the TypedArray is recycled even if reading an attribute throws.
                array.recycle()
            }
        }
        icon.run {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = FrameLayout.LayoutParams(defaultIconSize.roundToInt(), defaultIconSize.roundToInt()).apply { gravity = Gravity.CENTER }
            // The icon is added before the spinner; both are centered in the same frame and
            // overlap, so updateVisibility has to show just one.
            addView(this)
        }
        progressBar.run {
            layoutParams = FrameLayout.LayoutParams(defaultIndicatorSize.roundToInt(), defaultIndicatorSize.roundToInt()).apply { gravity = Gravity.CENTER }
            isIndeterminate = true
            addView(this)
        }
        updateVisibility()
    }

    private fun updateVisibility() {
        val icon = icon
        val progress = progressBar
        when (state) {
            State.Idle -> {
                progress.visibility = View.GONE
                icon.visibility = View.VISIBLE
                isEnabled = true
            }

            // Disabling the card while processing blocks further clicks until state returns to
            // Idle.
            State.Processing -> {
                progress.visibility = View.VISIBLE
                icon.visibility = View.GONE
                isEnabled = false
            }
        }
    }

    fun setIconDrawable(icon: Drawable) {
        this.icon.setImageDrawable(icon)
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** [state] in the setter form its callers use. */
    @JvmName("applyState")
    fun setState(state: State) {
        this.state = state
    }
}
