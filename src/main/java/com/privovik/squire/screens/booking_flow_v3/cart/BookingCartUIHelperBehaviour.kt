/*
 * Drives the booking cart bottom sheet and its MotionLayouts from rendered cart states and from
 * the sheet's own appearance changes. render maps a RenderState to one of five appearances and to
 * the set the sheet may move between. It also starts or stops the swipe-to-delete coroutine and
 * attaches or detaches footer syncing. The appearance callback feeds slide positions and
 * selections back into view alpha, header and content progress, and approve or disapprove calls,
 * reading the last stored renderState. swipeEnabledState is shared: the swipe-to-delete listener
 * writes it and the coroutine applies it to sheet hiding and list scrolling.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.BottomSheetMotionLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.ExpandedBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.StaticBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.NestedScrollingBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.utils.context
import com.privovik.squire.databinding.FragmentBookingCartV1Binding
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.State.CartVisibility
import com.privovik.squire.screens.booking_flow_v3.cart.view.CartNestedScrollView
import com.privovik.squireui.utils.hasTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.privovik.squireui.utils.TransitionListenerAdapter

/**
 * viewsToHideIfMinimized must not be empty, because a slide toward the hidden appearance reads the
 * first view's alpha with first(). The approve, disapprove and click callbacks are only invoked
 * from the appearance callback and the swipe-to-delete coroutine.
 */
class BookingCartUIHelperBehaviour(
    val behavior: NestedScrollingBottomSheetBehavior<FrameLayout>,
    binding: FragmentBookingCartV1Binding,
    viewsToHideIfMinimized: List<View>,
    val approveOrder: () -> Unit,
    val disapproveOrder: () -> Unit,
    val userClickEventsEnable: (Boolean) -> Unit,
    val motionEffectsEnabledFlow: () -> Flow<Boolean>,
) {

    /**
     * render compares the whole RenderState with data class equality to decide whether to touch
     * the sheet. cartVisibility picks the target appearance, and the two flags widen the set of
     * appearances the sheet may move between.
     */
    data class RenderState(
        val cartVisibility: CartVisibility,
        val allowAppearanceChangeOnScrollDown: Boolean,
        val allowSwipeUpAutoApprove: Boolean,
        val additionalInfoHashCode: Int
    )

    val context = binding.context
    
    val scrollableMotionLayout = binding.motionLayoutScrollable
    val headerMotionLayout = binding.motionLayoutHeader
    /**
     * Both footers always receive the same progress value; while attached, they mirror the content
     * layout through footerShowHideAnimation.
     */
    val footerMotionLayouts = listOf(binding.motionLayoutFooterPrimary, binding.motionLayoutFooterSecondary)
    val nestedScrollView: CartNestedScrollView = binding.nestedScrollView
    val viewsToHideIfMinimized = viewsToHideIfMinimized

    /**
     * The five appearances are compared with == throughout, so the callbacks and mappings
     * recognise a sheet position only through these exact instances.
     */
    val hiddenAppearance = HiddenBottomSheetAppearance
    val staticAppearance = StaticBottomSheetAppearance(
        context.resources.getDimensionPixelSize(R.dimen.grid_8),
        true
    )
    val wrapContentAppearance = WrapContentHeightBottomSheetAppearance(
        RoundedCornersType.AlwaysRounded()
    )
    /**
     * The lambda recomputes its value on every call as the grid_3_5 dimension plus the top system
     * inset.
     */
    val almostExpandedAppearance = ExpandedBottomSheetAppearance(
        RoundedCornersType.AlwaysRounded()
    ) {
        context.resources.getDimensionPixelSize(R.dimen.grid_3_5) + it.systemInsetsTop
    }
    val expandedAppearance = ExpandedBottomSheetAppearance()

    /**
     * Holds the running setupAlmostExpandedActions coroutine; null means none is running, which
     * render uses to launch it at most once.
     */
    var swipeJob: Job? = null
    /**
     * Starts true; the swipe-to-delete listener sets it false while a non-content transition runs
     * and true again when it finishes.
     */
    val swipeEnabledState = MutableStateFlow(true)

    /**
     * The last state passed to render, read by onAppearanceSelected to decide whether a settled
     * appearance approves or disapproves the order.
     */
    var renderState: RenderState? = null

    val appearanceCallback = object : SquireBottomSheetBehavior.AppearanceCallback {
        override fun onAppearanceSlide(
            from: BottomSheetAppearance,
            to: BottomSheetAppearance,
            position: Float
        ) {
            // Alpha is interpolated only on slides between the static and wrap-content
            // appearances. From static with position 0.25 the alpha is 0.25; from wrap-content
            // toward static with the same position it is 0.75.
            val forAppearanceChange = from == staticAppearance || to == staticAppearance
            val inAppearanceChangeRange =
                from == wrapContentAppearance || to == wrapContentAppearance

            if (forAppearanceChange && inAppearanceChangeRange) {

                val alpha = if (from == staticAppearance) position else 1 - position
                animateViewsAlpha(alpha, animated = false)
            } else if (to == hiddenAppearance) {
                // Fades at twice the slide speed and never raises the current alpha. Position 0.3
                // gives 1 - 0.6 = 0.4 unless the views are already fainter, and the alpha reaches
                // 0 at position 0.5.
                val alpha = minOf(viewsToHideIfMinimized.first().alpha, maxOf(0f, 1 - 2 * position))
                animateViewsAlpha(alpha, animated = false)
            }

            val headerMotionLayout = headerMotionLayout
            // Which header transition is active decides the mapping: short-to-full interpolates
            // between the wrapped and almost expanded sheet, and full-to-expanded between almost
            // expanded and fully expanded.
            if (headerMotionLayout.hasTransition(R.id.cart_v1_header_short_to_full_presentation)) {
                val fromPresentation = headerPresentationFor(from)
                val toPresentation = headerPresentationFor(to)
                if (fromPresentation != null || toPresentation != null) {
                    if (fromPresentation == toPresentation) {
                        // Sliding within one presentation snaps the header to that presentation's
                        // settled progress instead of interpolating.
                        updateHeaderProgress(from, true)
                    } else if (fromPresentation == R.id.cart_v1_header_short_presentation && toPresentation == R.id.cart_v1_header_full_presentation) {
                        headerMotionLayout.setProgress(position)
                    } else if (fromPresentation == R.id.cart_v1_header_full_presentation && toPresentation == R.id.cart_v1_header_short_presentation) {
                        headerMotionLayout.setProgress(1 - position)
                    } else if (fromPresentation == null && toPresentation == R.id.cart_v1_header_short_presentation) {
                        // Coming from an appearance with no header presentation, such as static or
                        // hidden, the header jumps straight to the target end.
                        headerMotionLayout.setProgress(0f)
                    } else if (fromPresentation == null && toPresentation == R.id.cart_v1_header_full_presentation) {
                        headerMotionLayout.setProgress(1f)
                    }
                }
            } else if (headerMotionLayout.hasTransition(R.id.cart_v1_header_full_to_expanded_presentation)) {
                val fromPresentation = headerPresentationFor(from)
                val toPresentation = headerPresentationFor(to)
                if (fromPresentation != null || toPresentation != null) {
                    if (fromPresentation == toPresentation) {
                        updateHeaderProgress(from, true)
                    } else if (fromPresentation == null && toPresentation == R.id.cart_v1_header_expanded_presentation) {
                        headerMotionLayout.setProgress(position)
                    } else if (fromPresentation == null && toPresentation == R.id.cart_v1_header_full_presentation) {
                        headerMotionLayout.setProgress(1 - position)
                    }
                }
            }

            // Any slide touching the fully expanded appearance keeps the content pinned at its
            // full end.
            if (from == expandedAppearance || to == expandedAppearance) {
                scrollableMotionLayout.setTransitionIfNeeded(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(1f)
            } else if (scrollableMotionLayout.hasTransition(R.id.cart_v1_content_short_to_full_presentation)) {
                val fromPresentation = contentPresentationFor(from)
                val toPresentation = contentPresentationFor(to)
                // These returns end the callback without changing content progress. This happens
                // when neither side maps to a content presentation, or when a pair such as almost
                // expanded to static fits no branch below.
                if (fromPresentation == null && toPresentation == null) return
                if (fromPresentation == toPresentation) {
                    updateContentProgress(from)
                    return
                }

                val progress: Float = if (fromPresentation == R.id.cart_v1_content_short_presentation &&
                    toPresentation == R.id.cart_v1_content_full_presentation
                ) {
                    position
                } else if (fromPresentation == R.id.cart_v1_content_full_presentation &&
                    toPresentation == R.id.cart_v1_content_short_presentation
                ) {
                    1 - position
                } else if (fromPresentation == null && toPresentation == R.id.cart_v1_content_short_presentation) {
                    0f
                } else if (fromPresentation == null && toPresentation == R.id.cart_v1_content_full_presentation) {
                    1f
                } else {
                    return
                }

                scrollableMotionLayout.setProgress(progress)
            } else {
                // When another transition, such as swipe-to-delete, is active, the content is
                // switched back to short-to-full and pinned at its full end.
                scrollableMotionLayout.setTransition(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(1f)
            }
        }

        override fun onAppearanceSelected(
            selected: BottomSheetAppearance,
            fromUser: Boolean
        ) {
            // Sheets that settle expanded, almost expanded or wrapped show the views fully, while
            // static and hidden sheets fade them out over 300 ms.
            when {
                selected == expandedAppearance -> {
                    animateViewsAlpha(1f, true)
                }
                selected == almostExpandedAppearance -> {
                    animateViewsAlpha(1f, true)
                    if (!fromUser) {
                        // render stores the new state before moving the sheet, so a render that
                        // itself targets almost expanded sees AlmostExpanded here and does not
                        // approve. Approval needs the sheet to settle there, with fromUser false,
                        // while the rendered state is still ContentWrapped and swipe-up approval
                        // is allowed.
                        val state = renderState
                        if (state != null &&
                            state.cartVisibility == CartVisibility.ContentWrapped && state.allowSwipeUpAutoApprove
                        ) {
                            approveOrder()
                        }
                    }
                }
                selected == wrapContentAppearance -> {
                    animateViewsAlpha(1f, true)
                    if (!fromUser) {
                        val state = renderState
                        // This is the reverse case: settling on wrap-content while the rendered
                        // state is still AlmostExpanded withdraws the approval.
                        if (state != null && state.cartVisibility == CartVisibility.AlmostExpanded) {
                            disapproveOrder()
                        }
                    }
                }
                selected == staticAppearance -> {
                    animateViewsAlpha(0f, true)
                }
                selected == hiddenAppearance -> {
                    animateViewsAlpha(0f, true)
                }
            }
            // After every selection, header and content are snapped to the progress that matches
            // the settled appearance.
            updateHeaderProgress(selected, fromUser)
            updateContentProgress(selected)
        }
    }

    // Blocks sheet and list scrolling while the swipe-to-delete transition is in progress.
    val disableScrollWhileSwipeToDelete by lazy {
        object : TransitionListenerAdapter() {
            override fun onCompleted(currentId: Int, motionLayout: MotionLayout) {
                // Fires when the layout settles on the end set of the content transition, which
                // includes returning from a swipe-to-delete. The content transition is then
                // restored at its full end and scrolling is allowed again.
                val translateEndId =
                    motionLayout.getTransition(R.id.cart_v1_content_short_to_full_presentation).endConstraintSetId
                if (currentId == translateEndId) {
                    motionLayout.setTransition(R.id.cart_v1_content_short_to_full_presentation)
                    motionLayout.progress = 1f

                    swipeEnabledState.value = true
                }
            }

            override fun onStarted(motionLayout: MotionLayout) {
                // Any transition other than short-to-full starting, such as swipe-to-delete,
                // blocks sheet hiding and scrolling through the shared flag.
                if (!motionLayout.hasTransition(R.id.cart_v1_content_short_to_full_presentation)) {
                    swipeEnabledState.value = false
                }
            }
        }
    }

    /**
     * Keeps both footers in step with the content short-to-full transition and ignores every other
     * transition.
     */
    val footerShowHideAnimation by lazy {
        object : TransitionListenerAdapter() {
            override fun onCompleted(currentId: Int, motionLayout: MotionLayout) {
                val transition = motionLayout.hasTransition(R.id.cart_v1_content_short_to_full_presentation)
                if (!transition) return
                val translateStartId =
                    motionLayout.getTransition(R.id.cart_v1_content_short_to_full_presentation).startConstraintSetId

                // When the content settles on its short start set, the footers go to 0; when it
                // settles on any other set, they go to 1.
                if (currentId == translateStartId) {
                    footerMotionLayouts.forEach {
                        it.progress = 0f
                    }
                } else {
                    footerMotionLayouts.forEach {
                        it.progress = 1f
                    }
                }
            }

            override fun onProgressChanged(motionLayout: MotionLayout, progress: Float) {
                val transition = motionLayout.hasTransition(R.id.cart_v1_content_short_to_full_presentation)
                if (!transition) return

                footerMotionLayouts.forEach {
                    it.progress = progress
                }
            }
        }
    }

    init {
        behavior.callbacks += appearanceCallback
    }

    /**
     * A duration of 0 makes the views follow slide positions immediately, while selections animate
     * over 300 ms.
     */
    fun animateViewsAlpha(alpha: Float, animated: Boolean) {
        viewsToHideIfMinimized.forEach {
            it.animate()
                .setDuration(if (animated) 300 else 0)
                .alpha(alpha)
                .start()
        }
    }

    /**
     * Removing before adding keeps the listener registered once across repeated renders. When it
     * was not attached and the content already rests at its full end, the footers are moved to 1
     * right away, because no completion event will arrive to sync them.
     */
    fun attachFooterShowHideAnimation() {
        val transition = scrollableMotionLayout.removeTransitionListener(footerShowHideAnimation)
        if (!transition) {
            val translateEndId =
                scrollableMotionLayout.getTransition(R.id.cart_v1_content_short_to_full_presentation).endConstraintSetId
            if (scrollableMotionLayout.currentState == translateEndId) {
                footerMotionLayouts.forEach {
                    it.progress = 1f
                }
            }
        }
        scrollableMotionLayout.addTransitionListener(footerShowHideAnimation)
    }

    /**
     * Almost expanded and fully expanded sheets show the full content (progress 1); wrap-content,
     * static and hidden sheets show the short content (progress 0).
     */
    fun updateContentProgress(pivot: BottomSheetAppearance) {
        val scrollableMotionLayout = scrollableMotionLayout

        when (pivot) {
            expandedAppearance -> {
                scrollableMotionLayout.setTransitionIfNeeded(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(1f)
            }
            almostExpandedAppearance -> {
                scrollableMotionLayout.setTransitionIfNeeded(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(1f)
            }
            wrapContentAppearance -> {
                scrollableMotionLayout.setTransitionIfNeeded(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(0f)
            }
            staticAppearance -> {
                scrollableMotionLayout.setTransitionIfNeeded(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(0f)
            }
            hiddenAppearance -> {
                scrollableMotionLayout.setTransitionIfNeeded(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.setProgress(0f)
            }
        }
    }

    /**
     * Every appearance except almost expanded selects a fixed header transition and end. Fully
     * expanded maps to full-to-expanded at 1, and the remaining appearances map to short-to-full
     * at 0.
     */
    fun updateHeaderProgress(pivot: BottomSheetAppearance, fromUser: Boolean) {
        val headerMotionLayout = headerMotionLayout

        when (pivot) {
            expandedAppearance -> {
                headerMotionLayout.setTransitionIfNeeded(R.id.cart_v1_header_full_to_expanded_presentation)
                headerMotionLayout.setProgress(1f)
            }
            almostExpandedAppearance -> {
                // For a user selection the current transition is kept and moved to whichever end
                // shows the full header: progress 1 on short-to-full, progress 0 on
                // full-to-expanded.
                if (fromUser) {
                    if (headerMotionLayout.hasTransition(R.id.cart_v1_header_short_to_full_presentation)) {
                        headerMotionLayout.setProgress(1f)
                    } else if (headerMotionLayout.hasTransition(R.id.cart_v1_header_full_to_expanded_presentation)) {
                        headerMotionLayout.setProgress(0f)
                    }
                } else {
                    headerMotionLayout.setTransitionIfNeeded(R.id.cart_v1_header_short_to_full_presentation)
                    headerMotionLayout.setProgress(1f)
                }
            }
            wrapContentAppearance -> {
                headerMotionLayout.setTransitionIfNeeded(R.id.cart_v1_header_short_to_full_presentation)
                headerMotionLayout.setProgress(0f)
            }
            staticAppearance -> {
                headerMotionLayout.setTransitionIfNeeded(R.id.cart_v1_header_short_to_full_presentation)
                headerMotionLayout.setProgress(0f)
            }
            hiddenAppearance -> {
                headerMotionLayout.setTransitionIfNeeded(R.id.cart_v1_header_short_to_full_presentation)
                headerMotionLayout.setProgress(0f)
            }
        }
    }

    /**
     * The footers are reset to 0 only if the sync listener was actually attached, so renders that
     * never attached it leave footer progress alone.
     */
    fun resetFooterProgress() {
        if (scrollableMotionLayout.removeTransitionListener(footerShowHideAnimation)) {
            footerMotionLayouts.forEach {
                it.progress = 0f
            }
        }
    }

    /**
     * Cancelling the job ends the swipe-state collection before hiding and scrolling are restored,
     * so the coroutine cannot overwrite these values afterwards. render calls this on every render
     * whose visibility is not AlmostExpanded.
     */
    fun stopSwipeToDelete() {
        swipeJob?.cancel()
        swipeJob = null

        val scrollableMotionLayout = scrollableMotionLayout
        scrollableMotionLayout.removeTransitionListener(disableScrollWhileSwipeToDelete)
        scrollableMotionLayout.enableTransition(R.id.cart_v1_content_swipe_to_delete_cart, false)

        behavior.isHideable = true
        nestedScrollView.isScrollEnabled = true
        swipeEnabledState.value = true
    }

    /**
     * Moves the sheet to the appearance of the state's cart visibility and sets where the user may
     * drag it: from the wrapped cart up to almost expanded only while swipe-up approval is allowed,
     * down to the minimized cart only while a scroll down may change the appearance, and back from
     * almost expanded to the wrapped cart. Swipe-to-delete runs only while the cart is almost
     * expanded; the footers follow the content while swipe-up approval is allowed. A changed
     * [RenderState.additionalInfoHashCode] re-applies the appearance so the sheet measures its new
     * content.
     */
    fun render(scope: CoroutineScope, renderState: RenderState) {
        // The new state is stored before the sheet moves, so callbacks triggered by setAppearance
        // already read it.
        val previous = this.renderState
        this.renderState = renderState
        val visibility = renderState.cartVisibility
        if (previous != renderState) {
            val appearance = when (visibility) {
                CartVisibility.Hidden -> hiddenAppearance
                CartVisibility.Minimized -> staticAppearance
                CartVisibility.ContentWrapped -> wrapContentAppearance
                CartVisibility.AlmostExpanded -> almostExpandedAppearance
                CartVisibility.FullyExpanded -> expandedAppearance
            }
            // Example: ContentWrapped with scroll-down change off and swipe-up approval on gives
            // wrap-content and almost expanded, but not static. The target appearance is always in
            // the list.
            val allAppearances = when (visibility) {
                CartVisibility.Hidden, CartVisibility.FullyExpanded -> listOf(appearance)
                CartVisibility.Minimized ->
                    if (renderState.allowAppearanceChangeOnScrollDown) listOf(staticAppearance, wrapContentAppearance) else listOf(staticAppearance)
                CartVisibility.ContentWrapped -> listOfNotNull(
                    staticAppearance.takeIf { renderState.allowAppearanceChangeOnScrollDown },
                    wrapContentAppearance,
                    almostExpandedAppearance.takeIf { renderState.allowSwipeUpAutoApprove },
                )
                CartVisibility.AlmostExpanded -> listOf(wrapContentAppearance, almostExpandedAppearance, expandedAppearance)
            }
            // The allowed set is replaced before the sheet is moved to its target.
            behavior.setAllAppearances(allAppearances)
            behavior.setAppearance(appearance)
        }
        if (visibility == CartVisibility.AlmostExpanded) {
            // Repeated AlmostExpanded renders keep the existing job, so the swipe setup runs once
            // per stay in that visibility.
            if (swipeJob == null) swipeJob = scope.launch { setupAlmostExpandedActions() }
        } else {
            stopSwipeToDelete()
        }
        // This runs on every render, even when the state is unchanged; attaching is guarded
        // against duplicates and resetting against a missing listener.
        if (renderState.allowSwipeUpAutoApprove) attachFooterShowHideAnimation() else resetFooterProgress()
    }

    // Maps an appearance to the header constraint set it is shown with.
    fun headerPresentationFor(appearance: BottomSheetAppearance): Int? {
        return when (appearance) {
            expandedAppearance -> R.id.cart_v1_header_expanded_presentation
            almostExpandedAppearance ->
                R.id.cart_v1_header_full_presentation
            wrapContentAppearance ->
                R.id.cart_v1_header_short_presentation
            else -> null
        }
    }

    // Maps an appearance to the content constraint set it is shown with.
    fun contentPresentationFor(appearance: BottomSheetAppearance): Int? {
        return when (appearance) {
            almostExpandedAppearance -> R.id.cart_v1_content_full_presentation
            wrapContentAppearance -> R.id.cart_v1_content_short_presentation
            else -> null
        }
    }

    companion object {
        /**
         * Calls setTransition only when hasTransition reports that the transition is not already
         * active, so callers can then set progress on the current transition.
         */
        fun BottomSheetMotionLayout.setTransitionIfNeeded(
            transition: Int
        ) {
            if (!hasTransition(transition)) {
                setTransition(transition)
            }
        }
    }
}
