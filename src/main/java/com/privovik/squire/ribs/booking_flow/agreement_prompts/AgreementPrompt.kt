/*
 * Models the agreement prompts of the booking flow as a parcelable sealed type with two kinds. A
 * static prompt carries its own title, description and icon. A cancellation prompt has a fixed
 * title and icon resource and carries the last cancellation time. accept does not change a prompt;
 * it returns a copy marked accepted.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import android.os.Parcelable

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.time.ShopDateTime
import com.privovik.resources.Image
import com.privovik.resources.Text

import kotlinx.parcelize.Parcelize

sealed class AgreementPrompt : Parcelable {
    abstract val name: Text

    abstract val icon: Image

    abstract val isAccepted: Boolean

    /**
     * Returns a new prompt with the accepted flag set. On a prompt that is already accepted, it
     * gives an equal copy.
     */
    abstract fun accept(): AgreementPrompt

    @Parcelize
    data class Static(
        override val name: Text,
        val description: Text,
        override val icon: Image,
        private val accepted: Boolean,
    ): AgreementPrompt() {

        override val isAccepted: Boolean
            get() = accepted

        override fun accept(): AgreementPrompt =
            copy(
                accepted = true,
            )
    }

    @Parcelize
    data class DynamicCancellation(
        val lastCancellationTime: ShopDateTime?,
        private val accepted: Boolean,
    ): AgreementPrompt() {

        /**
         * These properties are declared in the class body, so they are left out of the data
         * class's equals, copy and parcel. Only lastCancellationTime and accepted take part.
         */
        override val name: Text.ResText = Text.ResText(R.string.prompt_cancellation_title)

        override val icon: Image.ResImage = Image.ResImage(R.drawable.ic_prompts_rib_cancellation_policy_calendar)

        override val isAccepted: Boolean
            get() = accepted

        override fun accept(): AgreementPrompt =
            copy(
                accepted = true,
            )
    }
}
