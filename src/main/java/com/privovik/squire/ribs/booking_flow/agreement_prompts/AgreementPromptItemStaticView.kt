/*
 * A vertical block that inflates the static prompt layout and fills in its title, icon and
 * description from an AgreementPrompt.Static, rendering text and drawables with the view's own
 * context.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.privovik.SquireGreatestBrothersBarbershop.R

class AgreementPromptItemStaticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, R.layout.item_agreement_prompt_rib_static, this)

        orientation = VERTICAL
    }

    /**
     * Every lookup uses !!, so setup throws if the layout lacks promptTitle, promptIcon or
     * promptDescription.
     */
    fun setup(static: AgreementPrompt.Static) {
        findViewById<TextView>(R.id.promptTitle)!!.text = static.name.render(context)
        findViewById<ImageView>(R.id.promptIcon)!!.setImageDrawable(
            static.icon.toDrawable(context),
        )
        findViewById<TextView>(R.id.promptDescription)!!.text = static.description.render(context)
    }
}
