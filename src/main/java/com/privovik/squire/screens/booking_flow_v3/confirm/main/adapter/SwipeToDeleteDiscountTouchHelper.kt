/*
 * Lets the user swipe a list row to the left to delete it, but only for rows whose item is a
 * DeletableItem that reports isDeletable true. getMovementFlags enables the left swipe per row.
 * While a row slides, onChildDraw paints a red strip and a delete icon behind it. When a swipe
 * completes, onSwiped looks up the adapter item and hands it to the constructor's callback. The
 * helper does not remove anything from the adapter itself. Dimensions, colour and icon are
 * resolved once at construction, and a missing icon drawable throws there.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.list.DeletableItem
import com.privovik.squireui.list.SquireRecyclerView

class SwipeToDeleteDiscountTouchHelper(
    private val squireRecyclerView: SquireRecyclerView,
    private val onSwiped: (Any) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val iconInset = squireRecyclerView.resources.getDimension(R.dimen.grid_2_5).toInt()
    private val background = ColorDrawable(squireRecyclerView.resources.getColor(R.color.errorRed, null))
    private val deleteIcon = ContextCompat.getDrawable(squireRecyclerView.context, R.drawable.ic_delete_discount)!!
    private val iconSize = squireRecyclerView.resources.getDimension(R.dimen.grid_1_5).toInt()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only deletable items may be swiped away
        val swipeFlags = viewHolder.absoluteAdapterPosition.let {
            // A holder that is no longer bound to an adapter position reports NO_POSITION;
            // checking it first avoids indexing items with -1.
            it != RecyclerView.NO_POSITION && with(this.squireRecyclerView.adapter.items[it]) {
                this is DeletableItem && this.isDeletable()
            }
        }.let { isDeletable ->
            if (isDeletable) ItemTouchHelper.LEFT else 0
        }

        return makeMovementFlags(getDragDirs(recyclerView, viewHolder), swipeFlags)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Red background revealed behind the swiped item, with the delete icon at its right edge
        val itemView = viewHolder.itemView
        // A left swipe gives a negative dX, so right + dX is where the red strip starts. For
        // example, right 1080 and dX -200 give a strip from 880 to 1080, and it widens as the
        // swipe goes on.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        // Centres the icon vertically. For example, a 120 px row with a 36 px icon puts it 42 px
        // below the row's top.
        val iconTop = itemView.top + (itemView.height - iconSize) / 2
        // The icon is fixed at an inset from the row's right edge and ignores dX, so the sliding
        // row uncovers it gradually.
        val iconLeft = itemView.right - iconSize - iconInset
        val iconRight = iconLeft + iconSize
        val iconBottom = iconTop + iconSize
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        deleteIcon.draw(c)

        // Painting happens before the base call, which moves the item view by dX, so the row is
        // drawn over the strip and icon.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    /**
     * The callback receives the item itself rather than its position, and any change to the list
     * is left to that callback.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.absoluteAdapterPosition
        val item = squireRecyclerView.adapter.items[pos]
        onSwiped(item)
    }
}
