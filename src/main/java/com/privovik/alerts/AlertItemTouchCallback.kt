/*
 * Lets the user swipe an alert row upward to dismiss it, with no dragging to reorder. While a row
 * is held, its alert's animator is paused, and it is resumed once another row or none is selected.
 * The row fades as it is dragged, and a completed swipe passes the row's alert, or null, to the
 * callback.
 */
package com.privovik.alerts

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.privovik.alerts.data.Alert
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.math.abs
import kotlin.math.min

internal class AlertItemTouchCallback(
    private val onSwiped: (Alert?) -> Unit
) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.UP
) {

    private var selectedHolder: ViewHolder? = null

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ) = false

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        onSwiped.invoke(alertOf(viewHolder))
    }

    /**
     * A row counts as swiped once it is dragged 30 % of its height, for example 60 px for a 200 px
     * row. A fling at half the default speed also counts.
     */
    override fun getSwipeThreshold(viewHolder: ViewHolder): Float = 0.3f
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = defaultValue / 2

    /**
     * When the row is released, this is called with null, which resumes the previous row's
     * animator.
     */
    override fun onSelectedChanged(selected: ViewHolder?, actionState: Int) {
        if (selectedHolder != selected) {
            selectedHolder?.let {
                alertOf(it)?.animator?.resume()
            }
            selected?.let {
                alertOf(it)?.animator?.pause()
            }

            selectedHolder = selected
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
        val itemView = viewHolder.itemView
        // Alpha drops with vertical drag: dY -50 on a 200 px row gives 0.75, and alpha stays 0
        // beyond the full height. clearView restores it.
        itemView.alpha = 1f - min(1f, abs(dY / itemView.height))
    }

    // The alert shown by the row, if the row holds one
    private fun alertOf(holder: ViewHolder): Alert? =
        ((holder as? AdapterDelegateViewBindingViewHolder<*, *>)?.item as? AlertListItem)?.alert
}
