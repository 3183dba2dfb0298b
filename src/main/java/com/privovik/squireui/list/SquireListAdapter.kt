/*
 * Delegate-based diffing adapter whose item comparisons come from SquireDiffUtil.
 */
package com.privovik.squireui.list

import androidx.recyclerview.widget.RecyclerView
import delegates.DiffDelegateAdapter

class SquireListAdapter : DiffDelegateAdapter<Any, RecyclerView.ViewHolder>(
    SquireDiffUtil()
)
