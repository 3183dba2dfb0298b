/*
 * Starts a fragment's postponed enter transition after the recycler's next list update. It adds a
 * one-shot list listener to the differ. When the differ reports the previous and current
 * lists, the listener removes itself. It then either posts the start right away, when both lists
 * are empty, or waits for the recycler's next layout change.
 */
@file:JvmName("SquireListAdapterKt")

package com.privovik.squireui.list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer

fun Fragment.startPostponedTransitionOnLayout(recyclerView: SquireRecyclerView) {
    val fragment = this
    recyclerView.adapter.listDiffer.addListListener(
        object : AsyncListDiffer.ListListener<Any> {
            override fun onCurrentListChanged(
                previous: List<Any>,
                current: List<Any>
            ) {
                // Removing the listener here means only the first reported update starts the
                // transition.
                recyclerView.adapter.listDiffer.removeListListener(this)
                if (previous.size == 0 && current.size == 0) {
                    // With no items on either side, the start is posted to the next message loop
                    // turn instead of being tied to a layout change.
                    recyclerView.post { fragment.startPostponedEnterTransition() }
                } else {
                    recyclerView.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                fragment.startPostponedEnterTransition()
                            }
                        }
                    )
                }
            }
        }
    )
}
