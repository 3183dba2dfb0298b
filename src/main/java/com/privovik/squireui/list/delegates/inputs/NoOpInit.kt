package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder

/**
 * Applies no additional initialization to the ViewHolder
 */
internal val NoOpInit = { _: AdapterViewHolder<*, *> -> }
