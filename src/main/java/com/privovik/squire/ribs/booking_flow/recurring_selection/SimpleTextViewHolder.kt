/*
 * Holds a row's text view and the callback that the adapter invokes when the row is tapped.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.R

internal class SimpleTextViewHolder<T>(itemView: View, val selectedListener: OnItemSelected<T>) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * The adapter passes this to setBackgroundResource, where 0 clears the background.
         */
        const val ZERO = 0
    }

    val textView = itemView.findViewById<MaterialTextView>(R.id.text)!!
}
