/*
 * Tracks whether a layout request arrives while this vertical root is drawing its children.
 * dispatchDraw raises a flag for the length of the draw, requestLayout records true in
 * layoutRequestedDuringDraw while that flag is up, and onLayout clears the record back to null.
 * findViewThatRequestedLayout walks down through children whose isLayoutRequested is set to narrow
 * a request to one view. Drawing of this view and of each child goes through InstrumentInjector,
 * which can skip the normal super calls.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.fullstory.instrumentation.FSDispatchDraw
import com.fullstory.instrumentation.InstrumentInjector

/**
 * Handles an edge-case where this Fragment's root view requests layout during the draw phase.
 *
 * Such a request is recorded in [layoutRequestedDuringDraw] until the next layout pass.
 */
class BottomSheetRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomSheetLinearLayout(context, attrs), FSDispatchDraw {

    /**
     * True only between the start and end of a dispatchDraw that began with no layout pending.
     */
    private var dispatchingDraw: Boolean = false
    /**
     * Null means nothing has been recorded since the last layout; it is only ever set to true or
     * back to null.
     */
    var layoutRequestedDuringDraw: Boolean? = null
        private set

    /**
     * Returns the single view under [view] that requested layout, [view] itself if none of its
     * children did, or null if it cannot be narrowed down to one view.
     */
    fun findViewThatRequestedLayout(view: View): View? {
        // A plain view has no children to narrow down, so it is its own answer.
        if (view !is ViewGroup) {
            return view
        }

        val childrenThatRequestedLayout = view.children
            .filter(View::isLayoutRequested)
            .toSet()

        // Null results from ambiguous subtrees are kept, because null?.parent is not this, and
        // they count toward the size; for example, one child that resolves to null makes the size
        // 1, so the result is null.
        val result = childrenThatRequestedLayout
            .map(::findViewThatRequestedLayout)
            .filterNot { it?.parent == this }

        // Two children that resolve to different views give a size of 2, so the result is null.
        return when (result.size) {
            0 -> view
            1 -> result[0]
            else -> null
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // If a layout is already pending, the flag stays false and requests made during this draw
        // are not recorded.
        if (!isLayoutRequested) {
            dispatchingDraw = true
        }
        fsSuperDispatchDraw_daadab69e74942f6a8ee2475abe1e5ec(canvas)
        // Reset so that requests made after the draw are not counted as made during it.
        dispatchingDraw = false
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Clearing after each pass lets the next draw record a new request.
        layoutRequestedDuringDraw = null
    }

    override fun requestLayout() {
        super.requestLayout()

        // Only the first request in each layout cycle is recorded.
        if (dispatchingDraw && layoutRequestedDuringDraw == null) {
            layoutRequestedDuringDraw = true
        }
    }

    public override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean =
        fsSuperDrawChild_daadab69e74942f6a8ee2475abe1e5ec(canvas, child, drawingTime)

    fun fsSuperDispatchDraw_daadab69e74942f6a8ee2475abe1e5ec(canvas: android.graphics.Canvas) {
        // While the injector reports that it is recording, the normal child drawing is skipped.
        if (com.fullstory.instrumentation.InstrumentInjector.isRecordingDispatchDraw(this, canvas)) {
            return;
        }
        super.dispatchDraw(canvas);
    }

    fun fsSuperDrawChild_daadab69e74942f6a8ee2475abe1e5ec(
        canvas: android.graphics.Canvas,
        view: android.view.View,
        drawingTime: Long
    ): Boolean {
        // While recording, the child is not drawn and false is returned.
        if (InstrumentInjector.isRecordingDrawChild(this, canvas, view, drawingTime)) {
            return false;
        }
        return super.drawChild(canvas, view, drawingTime);
    }
}
