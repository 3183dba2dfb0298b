/*
 * Moves the map into a fullscreen container behind snapshots, so the user never sees the MapView
 * relayout. A minimized snapshot is shown and the fragment root view is reparented into
 * expandedModeParentView, with its old parent saved for the reverse path. The snapshot container
 * is then inset to the visible area from bounds. Once the MapView is ready, the expanded snapshot
 * replaces that image and a 1-to-0 animator fades it through MapSnapshotFadeListener. Interaction,
 * panels, the OnMapExpanded dispatch and the final map visibility all hang off that animator's
 * start and end callbacks.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import com.privovik.common.utils.removeFromParent as resetLayout
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.MapBounds
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.awaitMapLoaded
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.awaitSnapshot
import com.privovik.squireui.utils.awaitMapViewReady
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

/**
 * 把 MapView 切到 expanded layout，但不是立刻让真实地图接管全屏。
 *
 * 先用 minimised 状态的 snapshot 盖住地图，把 root view 搬进 expanded 容器，
 * 等真实地图在新 layout 下准备好后，再做一张 expanded snapshot，
 * 最后用动画淡出 snapshot，把底层换成真正可操作的地图。
 */
internal suspend fun BookingMapFragment.expandMap(
    expandedModeParentView: ViewGroup,
    bounds: MapBounds
) {
    // These are left unassigned so the run block assigns each once; phases 3 and 5 read them
    // afterwards.
    val rootViewHeight : Int
    val rootViewWidth : Int
    val ltrVisibleScreenLeft : Int
    val ltrVisibleScreenRight : Int
    val visibleScreenTop : Int
    val visibleScreenBottom : Int

    // phase 1 : 准备 minimised snapshot
    if (minimizedSnapshot == null) {
        // 最多等 50ms 让地图加载完成。
        withTimeoutOrNull(50L) {
            googleMap?.awaitMapLoaded()
        }

        minimizedSnapshot = googleMap?.awaitSnapshot()
    }

    binding.expandedSnapshotView.setImageBitmap(minimizedSnapshot)

    applySnapshotVisibility(showMap = false)

    // phase 2 : 把 root view 从 minimised 的 parent 移进 expanded 容器
    run {
        val fragmentMinimizedModeRootView = requireView()

        // The cast throws if the view has no parent. The saved parent is where
        // animateFromFullscreenBackToMinimized re-adds the view later.
        val savedPreviousParentView = fragmentMinimizedModeRootView.parent as ViewGroup
        minimizedModeParentView = savedPreviousParentView

        fragmentMinimizedModeRootView.resetLayout()

        expandedModeParentView.addView(fragmentMinimizedModeRootView)

        // The same inset formula is used on the minimize path; e.g. height 2000 with bounds.bottom
        // 1400 gives a bottom inset of 600.
        rootViewHeight = fragmentMinimizedModeRootView.rootView.height
        rootViewWidth = fragmentMinimizedModeRootView.rootView.width

        ltrVisibleScreenLeft = bounds.left
        ltrVisibleScreenRight =
            rootViewWidth - bounds.right

        visibleScreenTop = bounds.top
        visibleScreenBottom =
            rootViewHeight - bounds.bottom
    }

    // phase 3 : 让 snapshot 容器对齐 minimised 时的可见区域
    val expandedSnapshotViewLtrLayoutParams = binding.mapSnapshotContainer.layoutParams as FrameLayout.LayoutParams
    // Start and end margins mirror in RTL layouts, so the left and right insets swap sides there.
    expandedSnapshotViewLtrLayoutParams.marginStart = ltrVisibleScreenLeft
    expandedSnapshotViewLtrLayoutParams.marginEnd = ltrVisibleScreenRight
    expandedSnapshotViewLtrLayoutParams.topMargin = visibleScreenTop
    expandedSnapshotViewLtrLayoutParams.bottomMargin = visibleScreenBottom

    binding.mapSnapshotContainer.layoutParams = expandedSnapshotViewLtrLayoutParams
    // 等 MapView 在新的 layout 下准备好
    binding.googleMapView.awaitMapViewReady()

    // phase 4 : 准备 expanded snapshot
    if (expandedSnapshot == null) {
        // 最多等 200ms 让地图加载完成。
        withTimeoutOrNull(200L) {
            googleMap?.awaitMapLoaded()
        }

        expandedSnapshot = googleMap?.awaitSnapshot()
    }

    binding.expandedSnapshotView.setImageBitmap(expandedSnapshot)

    // phase 5 : 淡出 snapshot，底层的真实地图接管
    var didTriggerCameraChange = Ref.BooleanRef()
    didTriggerCameraChange.element = true
    // The animator is started but not awaited, so expandMap returns as soon as the fade begins.
    // Everything in the end listener runs later.
    ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 300L
        interpolator = this@expandMap.interpolator
        addUpdateListener(
            MapSnapshotFadeListener(
                this@expandMap,
                didTriggerCameraChange,
                ltrVisibleScreenLeft,
                ltrVisibleScreenRight,
                visibleScreenTop,
                visibleScreenBottom
            )
        )
        // At fade start the map becomes interactive and the bottom panels start fading, while the
        // snapshot is still on top.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                setMapInteractionEnabled(enabled = true)

                animateBottomPanelAlpha(visible = false)
            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            // The bottom panels return and OnMapExpanded is dispatched before the map is made
            // visible in place of the snapshot.
            override fun onAnimationEnd(animation: Animator) {
                animateBottomPanels(visible = true)

                dispatch(BookingMap.Msg.OnMapExpanded)

                applySnapshotVisibility(showMap = true)
            }
        })
    }.start()
}
