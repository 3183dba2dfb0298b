/*
 * A frame that shows a cancellation prompt. It wraps the prompt's last cancellation time in a
 * booking CancellationPolicy, hands that to mapAgreementPrompt, and places the returned view
 * inside the cancellationContent container.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.mapAgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt as BookingAgreementPrompt

class AgreementPromptItemDynamicCancellationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, R.layout.item_agreement_prompt_rib_dynamic_cancellation, this)
    }

    /**
     * The container is cleared first, so calling setup again replaces the earlier item instead of
     * adding a second one.
     */
    fun setup(prompt: AgreementPrompt.DynamicCancellation) {
        with(findViewById<ViewGroup>(R.id.cancellationContent)) {
            removeAllViews()
            val inflater = LayoutInflater.from(context)
            // A null lastCancellationTime is passed through to CancellationPolicy as it is.
            val item = inflater.mapAgreementPrompt(this, BookingAgreementPrompt.CancellationPolicy(prompt.lastCancellationTime), false)
            addView(item)
        }
    }
}
