/*
 * Turns a BarbershopLocationCell into the show-more card: its child views are removed, it is
 * stretched to the parent's height, and the find-more layout is inflated into it.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.data.migration.Shop

internal class ShowMoreViewHolder(
    locationCell: BarbershopLocationCell,
    listener: (Shop?) -> Unit,
) : LocationViewHolder(locationCell, listener) {

    init {
        val layout = itemView as ViewGroup

        // Clearing the shop cell's children first leaves only the inflated layout inside the card.
        layout.removeAllViews()

        itemView.layoutParams = itemView.layoutParams.apply {
            height = RecyclerView.LayoutParams.MATCH_PARENT
        }

        val inflater = LayoutInflater.from(itemView.context)

        inflater.inflate(R.layout.cell_barbershop_location_find_more, layout, true)

        // The card stands for no shop (nothing binds one to it): the click passes none.
        itemView.setOnClickListener {
            listener.invoke(null)
        }
    }
}
