package com.privovik.common.presentation.fragments.bottom_sheet.material

import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.LayoutInfo
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.specialAppearanceForDismiss
import java.lang.ref.WeakReference

/**
 * Placeholder appearance whose size methods throw, so any height or peek computation on it fails
 * loudly instead of returning a bogus size.
 */
private val fakeAppearance = object : BottomSheetAppearance {

    override fun computeHeight(layoutInfo: LayoutInfo): Int =
        error("should not be used")

    override fun getPeekHeight(layoutInfo: LayoutInfo): Int =
        error("should not be used")

    // Only the corner type is readable without throwing.
    override val cornersType = RoundedCornersType.Unknown
}

/**
 * Moves a SquireBottomSheetBehavior's sheet between its appearances. The sheet is measured for the
 * tallest of them (the wrap-content height comes from measuring the content at most the parent's
 * height); an appearance shows as the collapsed state with its height as the peek, or as hidden
 * when its height is 0. The callbacks of the behavior are told each slide between two appearances
 * and each appearance reached.
 */
class SquireBottomSheetAppearanceLogic<V : ViewGroup>(
    @JvmField val behavior: SquireBottomSheetBehavior<V>,
    private val viewRefProvider: () -> WeakReference<V>?,
    private val viewRefSetter: (WeakReference<V>?) -> Unit,
    private val behaviorInfoProvider: () -> BehaviorInfo?,
) {

    data class BehaviorInfo(val parentHeight: Int, val childHeight: Int, val childWidth: Int)

    enum class ApplySource { FromDrag, Other }

    var allAppearances: List<BottomSheetAppearance> = emptyList()
    var selectedAppearance: BottomSheetAppearance? = null
    var settledAppearance: BottomSheetAppearance? = null
    var restored: Boolean = false

    @JvmField
    var layoutRequested: Boolean = false

    private var layoutInfo: LayoutInfo? = null
    private var movingFrom: BottomSheetAppearance? = null
    private var movingTo: BottomSheetAppearance? = null

    /**
     * Forgets the measured sizes, so the next measure starts afresh.
     */
    fun reset() {
        layoutInfo = null
        layoutRequested = false
    }

    private fun topOf(appearance: BottomSheetAppearance, info: LayoutInfo): Int =
        info.parentHeight - appearance.computeHeight(info).coerceAtLeast(0)

    fun measure(
        parent: CoordinatorLayout,
        child: V,
        parentWidthSpec: Int,
        widthPadding: Int,
        parentHeightSpec: Int,
        showAppearance: Boolean,
    ): Boolean {
        if (!showAppearance) {
            return false
        }
        val parentHeight = View.MeasureSpec.getSize(parentHeightSpec)
        val systemBars = behavior.lastInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
        val insetsTop = systemBars?.top ?: 0
        val insetsBottom = systemBars?.bottom ?: 0
        val widthSpec = ViewGroup.getChildMeasureSpec(
            parentWidthSpec,
            parent.paddingLeft + parent.paddingRight + widthPadding,
            child.layoutParams.width
        )
        child.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec((parentHeight - insetsTop).coerceAtLeast(0), View.MeasureSpec.AT_MOST)
        )
        val info = LayoutInfo(parentHeight, insetsTop, insetsBottom, 0, child.measuredHeight)
        layoutInfo = info
        val appearances = allAppearances + listOfNotNull(selectedAppearance, settledAppearance)
        val height = appearances.maxOfOrNull { it.computeHeight(info) }?.coerceAtLeast(0) ?: child.measuredHeight
        child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        settledAppearance?.let { behavior.peekHeightFallback = it.computeHeight(info).coerceAtLeast(0) }
        // A chosen appearance is moved to once the sheet is laid out (not while the enter
        // transition is postponed).
        if (selectedAppearance != null && !layoutRequested && !behavior.postponeEnterTransition) {
            layoutRequested = true
            child.post {
                layoutRequested = false
                if (selectedAppearance != null) {
                    applyAppearance(child, 0f, ApplySource.Other)
                }
            }
        }
        return true
    }

    /**
     * Moves the sheet to the chosen appearance, or after a drag or fling (velocity downwards
     * positive) to the nearest one in the way it moves, or hides it when it was pulled down far or
     * fast enough and may be dismissed.
     */
    fun applyAppearance(child: View, velocity: Float, source: ApplySource): Boolean {
        val info = layoutInfo ?: return false
        if (allAppearances.isEmpty()) {
            return false
        }
        val top = child.top
        val target = selectedAppearance ?: run {
            val byTop = allAppearances.sortedBy { topOf(it, info) }
            val lowest = byTop.last()
            val lowestTop = topOf(lowest, info)
            val pulledDown = top > lowestTop + (info.parentHeight - lowestTop) / 2 || velocity > FLING_VELOCITY
            if (behavior.isHideable && behavior.isDismissible && top > lowestTop && pulledDown) {
                specialAppearanceForDismiss
            } else when {
                velocity > FLING_VELOCITY -> byTop.firstOrNull { topOf(it, info) >= top } ?: lowest
                velocity < -FLING_VELOCITY -> byTop.lastOrNull { topOf(it, info) <= top } ?: byTop.first()
                else -> byTop.minByOrNull { kotlin.math.abs(topOf(it, info) - top) } ?: lowest
            }
        }
        selectedAppearance = target
        movingFrom = settledAppearance ?: target
        movingTo = target
        val height = target.computeHeight(info).coerceAtLeast(0)
        val state = if (height == 0) MaterialBottomSheetBehavior.STATE_HIDDEN else MaterialBottomSheetBehavior.STATE_COLLAPSED
        behavior.peekHeightFallback = height
        behavior.startSettling(child, state, info.parentHeight - height)
        if (source == ApplySource.FromDrag) {
            notify(AppearanceNotification.Moving(movingFrom!!, target, 0f))
        }
        return true
    }

    /**
     * Called with the new state when the sheet's state changes, and with its top when it moves.
     */
    fun updateOffset(@Suppress("UNUSED_PARAMETER") value: Int) {
        val view = viewRefProvider()?.get() ?: return
        val info = layoutInfo ?: return
        val from = movingFrom
        val to = movingTo
        val state = behavior.state
        if (to != null && (state == MaterialBottomSheetBehavior.STATE_COLLAPSED || state == MaterialBottomSheetBehavior.STATE_HIDDEN)
            && view.top == topOf(to, info)
        ) {
            settledAppearance = to
            selectedAppearance = null
            movingFrom = null
            movingTo = null
            notify(AppearanceNotification.Idle(to, false))
        } else if (from != null && to != null && from != to) {
            val fromTop = topOf(from, info)
            val toTop = topOf(to, info)
            val percent = if (toTop == fromTop) 1f else ((view.top - fromTop).toFloat() / (toTop - fromTop)).coerceIn(0f, 1f)
            notify(AppearanceNotification.Moving(from, to, percent))
        }
    }

    private fun notify(notification: AppearanceNotification) = handleNotification(this, notification)

    companion object {
        private const val FLING_VELOCITY = 1000f

        @JvmStatic
        fun handleNotification(logic: SquireBottomSheetAppearanceLogic<*>, notification: AppearanceNotification) {
            logic.behavior.callbacks.toList().forEach { notification.action(it) }
        }

        @JvmStatic
        fun findChildView(sheet: ViewGroup): View = sheet.getChildAt(0) ?: sheet
    }
}
