/*
 * A horizontal row with a styled label on the start side and a value text on the end side, with an
 * optional small expand icon placed between them. The constructor reads styleable attributes,
 * builds the child views, and adds them in order: label, icon (if requested), value. Whether the
 * label or the value takes the leftover width is fixed once from labelShouldExpand through layout
 * weights. setFilled chooses the value's text appearance and then reapplies the bold and colour
 * flags.
 */
package com.privovik.squireui.rows

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.resolveThemeAttr
import com.google.android.material.textview.MaterialTextView

import kotlin.math.roundToInt

class RowInput : LinearLayout {

    val label: MaterialTextView
    private val input: MaterialTextView
    val showMore: ImageView
    /**
     * This flag and inputAlmostPrimary act only inside setFilled, so changing them later needs
     * another setFilled call to show.
     */
    var inputInBold = false
    var inputAlmostPrimary = false
    /**
     * Only read while the constructor builds layout params, so changing it afterwards does not
     * change widths.
     */
    var labelShouldExpand = false

    fun setLabel(label: String?) {
        this.label.text = label
    }

    /**
     * Appends the icon at the current end of the row; calling it again only updates the icon and
     * its layout.
     */
    fun setShowMoreIcon(@DrawableRes drawable: Int) {
        // A 16dp square icon, vertically centred in the row.
        val layoutParams = LayoutParams(resources.dpToPx(16), resources.dpToPx(16))
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        // Only the left margin is set, rounded to whole pixels from the grid_0_5 dimension.
        layoutParams.setMargins(context.resources.getDimension(R.dimen.grid_0_5).roundToInt(), 0, 0, 0)
        showMore.setImageResource(drawable)
        showMore.layoutParams = layoutParams
        // The parent check keeps a repeat call from adding the same view twice. A first call made
        // after construction appends the icon after the value text.
        if (showMore.parent == null) addView(showMore)
    }

    fun setFilled(filled: Boolean) {
        // Filled values use the Body1 theme appearance; unfilled ones use the Link1 appearance.
        val textAppearanceInput = if (filled) R.attr.textAppearanceBody1.resolveThemeAttr(context) else R.attr.textAppearanceLink1.resolveThemeAttr(context)
        input.setTextAppearance(textAppearanceInput)
        // Set after setTextAppearance so the appearance cannot override the chosen typeface.
        input.typeface = if (inputInBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // When the flag is false, the text colour is left as the appearance set it.
        if (inputAlmostPrimary) {
            input.setTextColor(ContextCompat.getColor(context, R.color.almostPrimaryLabel))
        }
    }

    fun setInput(input: String?) {
        this.input.text = input
    }

    fun setInput(input: Text?) {
        // A null Text clears the value.
        this.input.text = input?.render(context)
    }

    fun setOnInputClickListener(listener: OnClickListener) {
        this.input.setOnClickListener(listener)
    }

    fun setOnRowClickListener(listener: OnClickListener) {
        this.setOnClickListener(listener)
    }

    fun setTextSize(textSize: Int) {
        // textSize is a dimension resource id. getDimension returns pixels, hence the PX unit;
        // both texts get the same size.
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
        this.input.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    }

    /**
     * JvmOverloads generates the constructor overloads, including the (Context, AttributeSet) one
     * used by XML inflation.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.label = MaterialTextView(context)
        this.input = MaterialTextView(context)
        this.showMore = ImageView(context)
        // Attributes are read by their index in the RowInput styleable
        val typedArray = context.obtainStyledAttributes(attrs, com.privovik.squireui.R.styleable.RowInput, defStyleAttr, defStyleRes)
        val label = typedArray.getString(4)
        val input = typedArray.getString(0)
        // Unlike the other boolean attributes, filled defaults to true.
        val isFilled = typedArray.getBoolean(3, true)
        this.inputInBold = typedArray.getBoolean(2, false)
        this.inputAlmostPrimary = typedArray.getBoolean(1, false)
        this.labelShouldExpand = typedArray.getBoolean(6, false)
        val showMore = typedArray.getBoolean(7, false)
        val drawableStart = typedArray.getDrawable(5)
        // All values are copied into locals or fields before the TypedArray is recycled.
        typedArray.recycle()

        // With labelShouldExpand true, the label gets width 0 and weight 1 and takes all spare
        // width while the value wraps its text. When false, the weights are swapped.
        this.label.layoutParams = LayoutParams(if (labelShouldExpand) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            weight = if (labelShouldExpand) 1.0f else 0.0f
        }
        this.label.id = View.generateViewId()
        this.label.text = label
        this.label.setTextAppearance(R.attr.textAppearanceBody2.resolveThemeAttr(context))
        this.label.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)
        this.addView(this.label)
        // Called before the value is added, so the icon sits between label and value.
        if (showMore) setShowMoreIcon(R.drawable.ic_expand_more_24dp)
        val inputLayout = LayoutParams(if (labelShouldExpand) LayoutParams.WRAP_CONTENT else 0, LayoutParams.WRAP_CONTENT).apply {
            setMarginStart(resources.getDimensionPixelSize(R.dimen.grid_1))
            weight = if (labelShouldExpand) 0.0f else 1.0f
        }
        this.input.text = input
        this.input.layoutParams = inputLayout
        // Aligns the value's text to the end of its own box, which matters when that box is
        // stretched by weight.
        this.input.gravity = Gravity.END
        // Runs after inputInBold and inputAlmostPrimary are read, so the XML flags apply to the
        // first styling.
        this.setFilled(isFilled)
        this.addView(this.input)
    }
}
