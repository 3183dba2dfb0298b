/*
 * Delegate-based diffing adapter whose item comparisons come from SquireDiffUtil.
 */
package com.privovik.squireui.list

import androidx.recyclerview.widget.AsyncListDiffer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DiffDelegateAdapter

class SquireListAdapter : DiffDelegateAdapter<Any>(
    SquireDiffUtil()
) {
    /** The list differ and the delegate manager, for the recycler view that owns this adapter. */
    val listDiffer: AsyncListDiffer<Any> get() = differ
    val delegateManager: AdapterDelegatesManager<List<Any>> get() = delegatesManager

    /** The shown list (the differ's current list), under the name the choose-service screen reads. */
    val currentList: List<Any> get() = items
}
