/*
 * Row widget that inflates the row_action layout into itself and fills an action label, optional
 * left icon and optional hint from XML attributes; setters change them later, and touches dim the
 * row while pressed.
 */
package com.privovik.squire.ribs.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.textview.MaterialTextView

class RowAction @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val actionView: MaterialTextView
    private val hintView: MaterialTextView

    init {
        val inflater = LayoutInflater.from(context)

        // With attachToRoot true the layout's views become children of this row; the !! lookups
        // throw if the layout lacks the action or hint id.
        val rowActionView = inflater.inflate(R.layout.row_action, this, true)
        actionView = rowActionView.findViewById<MaterialTextView>(R.id.action)!!
        hintView = rowActionView.findViewById<MaterialTextView>(R.id.hint)!!

        val typedArray = context.obtainStyledAttributes(
                attrs,
                com.privovik.squireui.R.styleable.RowAction,
                defStyleAttr,
                defStyleRes
        )

        // Raw indices 0 to 2 must match the positions of the action, hint and icon attributes in
        // the RowAction styleable array.
        val action = typedArray.getString(0)
        val hint = typedArray.getString(1)
        val leftIcon = typedArray.getDrawable(2);

        typedArray.recycle()

        actionView.text = action
        leftIcon?.let {
            actionView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null)
        }

        // A null or empty hint uses GONE, so the hint takes no space.
        if (hint.isNullOrEmpty()) {
            hintView.visibility = GONE
        } else {
            hintView.text = hint
            hintView.visibility = VISIBLE
        }
    }

    fun setAction(text: String) {
        actionView.text = text
    }

    fun setHing(text: String) {
        hintView.text = text
    }

    fun setIcon(drawable: Int) {
        actionView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    // Dims the row while it is pressed
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.5f
                super.onTouchEvent(event)
            }
            // Resetting on cancel too keeps the row from staying dim when the gesture is taken
            // away.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }
}
