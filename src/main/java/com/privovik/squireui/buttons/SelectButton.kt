/*
 * Shows a centered label over a background layer and acts either as a checkbox or as a plain
 * button, chosen once from the XML attributes. In Checkbox mode setChecked swaps the background
 * layer's drawable and the label color between the normal and selected pairs. In Button mode the
 * frame takes the button background and becomes clickable, and setChecked does nothing.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squireui.utils.applyText
import com.privovik.squireui.utils.bindText
import com.privovik.squireui.utils.themeColor

class SelectButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    enum class Mode {
        Checkbox,
        Button
    }

    private var checked = false
    private val label: TextView
    private val backgroundView: View
    private val unselectedTextColor: Int
    private val selectedTextColor: Int
    private val normalBackground: Drawable?
    private val selectedBackground: Drawable?
    private val buttonBackground: Drawable?

    private val mode: Mode

    // Colors and drawables are resolved from the theme before the attributes are read, so both
    // modes start with the unselected text color.
    init {
        label = TextView(context)
        backgroundView = View(context)
        unselectedTextColor = themeColor(R.attr.squireColorPrimaryLabel, context)
        selectedTextColor = themeColor(R.attr.squireColorOnPrimary, context)
        // mutate gives this view drawables whose state is not shared, so changes to them do not
        // reach other views loaded from the same resource.
        normalBackground =
            ContextCompat.getDrawable(context, R.drawable.background_select_normal)
                ?.mutate()
        selectedBackground =
            ContextCompat.getDrawable(context, R.drawable.background_select_selected)
                ?.mutate()
        buttonBackground =
            ContextCompat.getDrawable(context, R.drawable.background_select_button)?.mutate()

        val array =
            context.theme.obtainStyledAttributes(
                attrs, com.privovik.squireui.R.styleable.SelectButton, 0, 0)
        try {
            // A missing label attribute leaves an empty label instead of null.
            label.text = array.getText(1) ?: ""
            label.setTextAppearance(R.style.TextAppearance_Squire_SubHeadline1Medium)
            // The stored int is used as an index into Mode. 0 or an absent value gives Checkbox
            // and 1 gives Button. Any other value throws on the array access and falls back to
            // Checkbox.
            mode =
                try {
                    Mode.values()[array.getInt(2, 0)]
                } catch (e: Exception) {
                    Mode.Checkbox
                }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the attributes
            // fails.
            array.recycle()
        }
        val labelParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        label.layoutParams = labelParams
        label.gravity = Gravity.CENTER
        label.textAlignment = View.TEXT_ALIGNMENT_CENTER
        label.setTextColor(unselectedTextColor)

        // In Checkbox mode the frame holds the normal background and backgroundView starts with
        // the normal one laid over it, until setChecked runs.
        when (mode) {
            Mode.Checkbox -> {
                background = normalBackground

                val backgroundParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                backgroundView.layoutParams = backgroundParams
                backgroundView.background = normalBackground
            }
            Mode.Button -> {
                background = buttonBackground
                isClickable = true
            }
        }

        // Added first so the label draws on top of the background layer.
        addView(backgroundView)
        addView(label)
    }

    // Only the background layer changes; the frame's own background stays normalBackground
    // underneath.
    fun setChecked(checked: Boolean) {
        if (mode == Mode.Button) {
            // only checkboxes can be checked
            return
        }

        this.checked = checked
        if (checked) {
            label.setTextColor(selectedTextColor)
            backgroundView.background = selectedBackground
        } else {
            label.setTextColor(unselectedTextColor)
            backgroundView.background = normalBackground
        }
    }

    fun setText(text: String) {
        label.text = text
    }

    fun setText(@StringRes resId: Int) {
        label.setText(resId)
    }

    fun setText(text: Text?) {
        label.bindText(text)
    }
}
