package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import com.privovik.squireui.list.ItemChange

/**
 * Applies no additional data to the ViewHolder
 */
internal val NoOpUpdate = { _: AdapterViewHolder<*, *>, _: ItemChange? -> }
