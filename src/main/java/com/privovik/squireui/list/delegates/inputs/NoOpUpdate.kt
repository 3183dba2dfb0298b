package com.privovik.squireui.list.delegates.inputs

import adapter.AdapterViewHolder
import com.privovik.squireui.list.ItemChange

/**
 * Applies no additional data to the ViewHolder
 */
internal val NoOpUpdate = { _: AdapterViewHolder, _: ItemChange? -> }
