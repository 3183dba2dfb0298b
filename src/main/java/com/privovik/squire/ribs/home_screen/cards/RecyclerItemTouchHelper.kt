/*
 * Drives swipe and drag on the payment list by handing only each row's foreground view to the
 * default UI util, so the row's background stays in place. When a swipe finishes, the row's
 * adapter position goes to the listener, which decides how to dismiss the row. Every callback
 * casts the holder to PaymentViewHolder, so the helper works only with lists whose holders are of
 * that type.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemTouchHelper(dragDirs: Int,
                              swipeDirs: Int,
                              private val listener: RecyclerItemTouchHelperListener) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The holder is null when the gesture ends and the helper goes idle; nothing is selected
        // then, and clearView resets the foreground.
        if (viewHolder != null) {
            val view: View = (viewHolder as PaymentViewHolder).foreground
            getDefaultUIUtil().onSelected(view)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Only the foreground layer is moved, so only it is reset
        val foregroundView: View = (viewHolder as PaymentViewHolder).foreground
        getDefaultUIUtil().clearView(foregroundView)
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDrawOver(c: Canvas,
                                 recyclerView: RecyclerView,
                                 viewHolder: RecyclerView.ViewHolder?,
                                 dX: Float,
                                 dY: Float,
                                 actionState: Int,
                                 isCurrentlyActive: Boolean) {
        val view: View = (viewHolder as PaymentViewHolder).foreground
        getDefaultUIUtil().onDrawOver(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // This can be RecyclerView.NO_POSITION if the row is no longer bound, and the listener
        // receives it unchanged.
        val position = viewHolder.adapterPosition
        listener.onItemDismissed(position)
    }

    override fun onChildDraw(c: Canvas,
                             recyclerView: RecyclerView,
                             viewHolder: RecyclerView.ViewHolder,
                             dX: Float,
                             dY: Float,
                             actionState: Int,
                             isCurrentlyActive: Boolean) {
        // Drawing the foreground instead of the whole item view makes the row slide by dX while
        // its background layer stays visible behind it.
        val view: View = (viewHolder as PaymentViewHolder).foreground
        getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView,
                        source: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Receives the adapter position of a swiped row; the row stays off-screen until the adapter is
     * told that the item at that position has changed.
     */
    interface RecyclerItemTouchHelperListener {
        fun onItemDismissed(position: Int)
    }

}
