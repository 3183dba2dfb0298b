/*
 * Inflates a two-column dropdown layout inside this frame and exposes both autocomplete inputs.
 * Titles for both columns come from the DoubleDropdownInput styled attributes.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import androidx.viewbinding.ViewBindings

class DoubleDropdownInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val leftInput: MaterialAutoCompleteTextView
    val rightInput: MaterialAutoCompleteTextView

    init {
        // Inflated without attaching, then added, so the layout's root becomes this frame's only
        // child.
        val root = LayoutInflater.from(context).inflate(R.layout.input_double_dropdown, this, false)
        addView(root)

        // Looks up a child of the inflated layout, failing when the layout lacks it
        fun <T : View> requireChild(id: Int): T {
            val child: T? = ViewBindings.findChildViewById(root, id)
            // A layout without one of the four ids fails construction and names the missing
            // resource.
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        }

        leftInput = requireChild(R.id.leftInput)
        val leftTitle: TextView = requireChild(R.id.leftTitle)
        rightInput = requireChild(R.id.rightInput)
        val rightTitle: TextView = requireChild(R.id.rightTitle)

        context.obtainStyledAttributes(attrs, com.privovik.squireui.R.styleable.DoubleDropdownInput).apply {
            // An unset attribute yields null, which leaves that title empty.
            leftTitle.text = getString(0)
            rightTitle.text = getString(1)
            recycle()
        }
    }
}
