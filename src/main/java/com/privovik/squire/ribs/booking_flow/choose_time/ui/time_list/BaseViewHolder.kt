package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row: inflates [resId] into [parent] (not attached; the list adds it) and shows one
 * [Item] at a time.
 */
abstract class BaseViewHolder(
    context: Context,
    parent: ViewGroup,
    @LayoutRes resId: Int,
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(resId, parent, false)) {

    abstract fun bind(item: Item)
}
