/*
 * Animates the map from fullscreen back to its minimized slot. A fresh map snapshot covers the map
 * first. A 0-to-1 animator then drives MapSnapshotResizeListener with insets taken from bounds.
 * Only after that animation ends is the root view moved back into the minimizedModeParentView that
 * expandMap saved. Margins, interaction and panels are reset and OnMapMinimized is dispatched
 * before the real map is shown again.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.animation.Animator
import android.animation.ValueAnimator
import com.privovik.common.utils.removeFromParent as resetLayout
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.MapBounds
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.awaitMapLoaded
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.awaitSnapshot
import com.privovik.squireui.utils.awaitAnimationEnd
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 从 fullscreen 动画回到 minimised 布局。
 *
 * 先拍一张快照盖住地图，让快照动画回到 minimised 的位置，
 * 然后把 fragment 的 root view 放回原来的 parent，
 * 等地图加载完成（最多 300ms）后再恢复快照的可见状态。
 */
internal suspend fun BookingMapFragment.animateFromFullscreenBackToMinimized(bounds: MapBounds) {
    // 先拍 snapshot，用来盖住切换过程中的地图。
    expandedSnapshot = googleMap?.awaitSnapshot()

    // The capture is kept in expandedSnapshot, so a later expandMap skips its phase 4 wait and
    // capture and reuses this bitmap.
    binding.expandedSnapshotView.setImageBitmap(expandedSnapshot)
    applySnapshotVisibility(showMap = false)

    // Insets are measured against the window root view, not the fragment view; e.g. width 1080
    // with bounds.right 1040 gives a right inset of 40.
    val rootViewHeight = requireView().rootView.height
    val rootViewWidth = requireView().rootView.width

    val ltrVisibleScreenLeft = bounds.left
    val ltrVisibleScreenRight = rootViewWidth - bounds.right

    val visibleScreenTop = bounds.top
    val visibleScreenBottom = rootViewHeight - bounds.bottom

    // The four insets are computed once before starting and passed to the listener, which receives
    // every frame of the 300ms run.
    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300L
        interpolator = this@animateFromFullscreenBackToMinimized.interpolator
        addUpdateListener(
            MapSnapshotResizeListener(
                this@animateFromFullscreenBackToMinimized,
                ltrVisibleScreenLeft,
                ltrVisibleScreenRight,
                visibleScreenTop,
                visibleScreenBottom
            )
        )
        // Only the start callback does work: panels and search begin hiding as the snapshot starts
        // shrinking.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animateBottomPanels(visible = false)
                // 回到 minimised 前先隐藏 search。
                animateSearchContainer(show = false)
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    animator.start()
    animator.awaitAnimationEnd()

    // 动画结束后，snapshot 已回到 minimised 的位置并盖住地图，
    // 这时再把 root view 从 fullscreen 容器移回原来的 parent。
    val fragmentRootView = requireView()
    // The removeFromParent alias detaches the view, which addView below needs because a view that
    // still has a parent cannot be added elsewhere.
    fragmentRootView.resetLayout()

    binding.mapSnapshotContainer.resetMargins()
    binding.googleMapView.resetMargins()

    // If no parent was saved, the view stays detached; the field is cleared either way so the next
    // expand records a fresh parent.
    minimizedModeParentView?.addView(fragmentRootView)
    minimizedModeParentView = null

    // Interaction stays off while minimized; expandMap turns it back on when its fade starts.
    setMapInteractionEnabled(enabled = false)

    animateBottomPanelAlpha(visible = true)

    dispatch(BookingMap.Msg.OnMapMinimized)

    // 最多等 300ms 让地图加载完成。
    withTimeoutOrNull(300L) {
        googleMap?.awaitMapLoaded()
    }

    // This runs whether or not the wait timed out, so the map is revealed after at most about
    // 300ms of loading.
    applySnapshotVisibility(true)
}
