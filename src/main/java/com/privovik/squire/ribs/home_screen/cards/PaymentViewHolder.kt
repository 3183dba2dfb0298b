/*
 * Holds the views of one payment row in a RecyclerView list, plus an optional click callback;
 * swiping moves only the foreground layer while the background stays underneath.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R

class PaymentViewHolder(view: View, @JvmField val clickListener: ((PaymentItemAdapter.PaymentItem) -> Unit)?) :
    RecyclerView.ViewHolder(view) {

    enum class Type { SMALL, BIG }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val icon: ImageView? = view.findViewById(R.id.paymentIcon)
    val text: TextView? = view.findViewById(R.id.paymentText)
    val selection: ImageView? = view.findViewById(R.id.paymentSelection)
    /**
     * This lookup is required: `!!` throws if the layout has no such view, while the three lookups
     * above may come back null.
     */
    val foreground: ViewGroup = view.findViewById(R.id.paymentForeground)!!

    init {
        val background: ViewGroup = view.findViewById(R.id.paymentBackground)!!
    }
}
