/*
 * A horizontal row that inflates the agreement-prompt item layout into itself and shows one
 * AgreedPromptItem's text and icon. Build it first, then call setup. Calling setup again rebinds
 * the same row.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx

class AgreedPromptItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The layout's children attach straight to this LinearLayout, so setup finds promptText
        // and promptIcon on this view.
        inflate(context, R.layout.item_agreement_prompt, this)

        orientation = HORIZONTAL

        // The 24 goes above and below each row through dpToPx, and the side padding comes from
        // dpToPx(0).
        val verticalPadding = resources.dpToPx(24)
        val horizontalPadding = resources.dpToPx(0)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun setup(item: AgreedPromptItem) {
        // The !! throws if the inflated layout lacks either id.
        findViewById<TextView>(R.id.promptText)!!.text = item.name.render(context)
        findViewById<ImageView>(R.id.promptIcon)!!.setImageDrawable(
            item.icon.toDrawable(context)
        )
    }
}
