package com.privovik.squireui.list.delegates.inputs

import adapter.AdapterViewHolder

/**
 * Applies no additional initialization to the ViewHolder
 */
internal val NoOpInit = { _: AdapterViewHolder -> }
