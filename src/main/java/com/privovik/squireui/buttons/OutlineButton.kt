/*
 * Lays out a horizontal, centered row of a text label, an optional icon and a small indeterminate
 * spinner, styled from the OutlineButton attributes with the squireOutlineButton theme style as
 * default. The init block reads every attribute once into the children and the cached text colors,
 * then adds the children in that order. Assigning state drives updateState, which swaps icon and
 * spinner and enables or disables both the row and the label. The row also implements Checkable,
 * feeding the checked flag into the drawable state that the children mirror.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.dp
import com.google.android.material.textview.MaterialTextView
import kotlin.math.roundToInt

class OutlineButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireOutlineButton
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    enum class State {
        Idle,
        Processing,
        Disabled,
    }

    // elements
    private val label = MaterialTextView(context, attrs, defStyleAttr)
    private val progressBar = ProgressBar(context)
    private val iconView: ImageView

    // can be used to select idle color
    private val idleTextColors: ColorStateList
    /**
     * Idle colors at alpha 127 out of 255, about half opacity; used for the processing label and
     * the spinner tint.
     */
    private val disabledTextColors: ColorStateList

    private var checked = false
    private val checkedState = intArrayOf(android.R.attr.state_checked)

    var state = State.Idle
        set(value) {
            field = value
            updateState(value)
        }

    init {

        iconView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val array = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.OutlineButton,
            defStyleAttr,
            0
        )
        background = ContextCompat.getDrawable(
            context,
            array.getResourceId(
                0,
                R.drawable.background_outline_button_secondary_16dp,
            ),
        )
        foreground = ContextCompat.getDrawable(
            context,
            array.getResourceId(
                1,
                R.drawable.ripple_radius_16dp,
            ),
        )
        // Index 9 gives both left and right padding, index 10 both top and bottom.
        setPadding(
            array.getDimension(9, 0f).toInt(),
            array.getDimension(10, 0f).toInt(),
            array.getDimension(9, 0f).toInt(),
            array.getDimension(10, 0f).toInt(),
        )
        idleTextColors =
            array.getColorStateList(6)
                ?: context.getColorStateList(R.color.selector_text_primary_on_secondary)
        disabledTextColors = idleTextColors.withAlpha(127)

        iconView.apply {
            visibility = View.GONE
            // Goes through setIconDrawable, which shows the icon once a drawable is set, so the
            // GONE just above no longer holds.
            array.getDrawable(2)?.let {
                setIconDrawable(it)
            }

            val size = array.getDimension(
                4,
                dpToPx(24f, array.resources)
            ).toInt()
            val margin =
                array.getDimension(3, 0f).toInt()
            setImageTintList(
                array.getColorStateList(5)
                    ?: idleTextColors
            )
            layoutParams = LayoutParams(size, size)
            // The margin attribute is applied as left padding within the icon's own size, with 2dp
            // of top padding.
            setPadding(margin, resources.dp(2), 0, 0)
            // Lets the icon follow the row's pressed, enabled and checked states so tint selectors
            // react; the spinner and label do the same.
            isDuplicateParentStateEnabled = true

            val smallIconSize = array.resources.dp(16)
            progressBar
                .apply {
                    layoutParams = LayoutParams(smallIconSize, smallIconSize)
                        .apply {
                            // Centers the 16dp spinner vertically against the icon size: a 24dp
                            // icon gives top and bottom margins of (24 - 16) / 2 = 4dp, and an
                            // icon no larger than 16dp gives 0.
                            val size =
                                if (size > smallIconSize) ((size - smallIconSize) / 2f).roundToInt() else 0
                            setMargins(resources.dp(8), size, 0, size)
                        }

                    isIndeterminate = true
                    indeterminateTintList = disabledTextColors
                    isDuplicateParentStateEnabled = true
                }
        }

        label.apply {
            maxLines = array.getInteger(
                7, Int.MAX_VALUE
            )
        }

        array.recycle()

        // Int.MAX_VALUE means no limit was given; a limited label gets an end ellipsis.
        if (label.maxLines != Int.MAX_VALUE) {
            label.ellipsize = TextUtils.TruncateAt.END
        }

        // label
        label.apply {
            layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    // A limited label takes the leftover width, so long text is cut short instead
                    // of pushing the icon and spinner out of the row.
                    if (maxLines != Int.MAX_VALUE) weight = 1f
                }
            background = null
            foreground = null
            isDuplicateParentStateEnabled = true
        }
        addView(label)

        // Add order fixes the row: label first, then icon, then the spinner at the end.
        addView(iconView)
        addView(progressBar)
        updateState(state)
        progressBar.visibility = View.GONE
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_checked can be merged in without overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Only a real change refreshes drawable state, so repeated calls with the same value do
        // nothing.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setIcon(@DrawableRes iconId: Int) {
        iconView.run {
            setImageResource(iconId)
            visibility = if (hasIcon) View.VISIBLE else View.GONE
        }
    }

    fun setIconDrawable(iconDrawable: Drawable) {
        iconView.run {
            setImageDrawable(iconDrawable)
            visibility = if (hasIcon) View.VISIBLE else View.GONE
        }
    }

    private fun updateState(state: State) {
        when (state) {
            State.Idle -> {
                progressBar.visibility = View.GONE
                iconView.run {
                    visibility = if (hasIcon) View.VISIBLE else View.GONE
                }
                label.run {
                    isEnabled = true
                }
                isEnabled = true
                label.setTextColor(idleTextColors)
            }

            State.Processing -> {
                progressBar.visibility = View.VISIBLE
                iconView.visibility = View.GONE
                label.isEnabled = false
                isEnabled = false
                label.setTextColor(disabledTextColors)
            }

            // Keeps the idle ColorStateList but disables the label, so the list's disabled-state
            // color, if it has one, is what shows; unlike Processing, the icon stays and no
            // spinner appears.
            State.Disabled -> {
                progressBar.visibility = View.GONE
                iconView.run {
                    visibility = if (hasIcon) View.VISIBLE else View.GONE
                }
                label.isEnabled = false
                isEnabled = false
                label.setTextColor(idleTextColors)
            }

        }
    }

    /**
     * Computed on each read from the icon's drawable; having no backing field, it can be used from
     * init even though it is declared after it.
     */
    private val hasIcon: Boolean get() = iconView.drawable != null

    fun setText(text: String) {
        label.text = text
    }

    /** The label's text, for callers that assign `text = …` (the home locations' search chip). */
    var text: CharSequence
        get() = label.text
        set(value) {
            label.text = value
        }

    /** The icon's drawable resource as a property (`icon = R.drawable.…`); 0 until one is set. */
    @DrawableRes
    var icon: Int = 0
        @JvmName("setIconResource")
        set(value) {
            field = value
            setIcon(value)
        }

}
