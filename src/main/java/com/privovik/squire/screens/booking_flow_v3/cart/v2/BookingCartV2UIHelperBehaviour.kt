/*
 * Keeps the booking cart's bottom sheet and its animated parts in step: four sheet appearances
 * (hidden, short, almost expanded, expanded) are mapped to MotionLayout progress for the header,
 * the scrollable content and two footer layouts, to a background view's progress and to the alpha
 * of views faded when minimized. render is the entry point: it stores the RenderState, picks the
 * current and allowed appearances, and starts or stops the swipe-to-delete coroutine. The
 * appearance callback registered in init turns slide fractions and settled appearances into
 * progress values, reading renderState to decide whether to approve or minimize.
 * swipeToDeleteState is shared by a transition listener that writes it and the coroutine that
 * applies it to sheet hiding and scrolling.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.ExpandedBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.StaticBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.NestedScrollingBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.RoundedCornersType
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.utils.context
import com.privovik.squire.databinding.FragmentBookingCartV2Binding
import com.privovik.squire.screens.booking_flow_v3.cart.v2.view.BookingCartV2BackgroundView
import com.privovik.squireui.utils.hasTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.privovik.squireui.utils.TransitionListenerAdapter
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no state of its own beyond the shown fields; it must be built before the sheet starts
 * sliding, since the callback is only attached in init.
 */
internal class BookingCartV2UIHelperBehaviour(
    private val bottomSheetBehavior: NestedScrollingBottomSheetBehavior<FrameLayout>,
    binding: FragmentBookingCartV2Binding,
    private val viewsToHideIfMinimized: List<View>,
    private val approveOrder: () -> Unit,
    private val onCartMinimized: () -> Unit,
    private val userClickEventsEnable: (Boolean) -> Unit,
    private val backgroundView: BookingCartV2BackgroundView,
    private val motionEffectsEnabledFlow: () -> Flow<Boolean>,
) {

    /**
     * Used only to resolve the dimension resources of the short and almost-expanded appearances.
     */
    private val context = binding.context

    private val motionLayoutScrollable = binding.motionLayoutScrollable
    private val motionLayoutHeader = binding.motionLayoutHeader
    /**
     * The footer and footer-button layouts never take input themselves; they get the same progress
     * as the content's short-to-full transition through the footer listener.
     */
    private val motionLayouts = listOf(binding.motionLayoutFooter, binding.motionLayoutFooterButton)
    private val nestedScrollView = binding.nestedScrollView

    /**
     * The four appearances are matched with == in every when, so each check depends on these exact
     * instances being the ones passed to the sheet in render.
     */
    private val hiddenAppearance = HiddenBottomSheetAppearance
    /**
     * Static height of grid_8 pixels.
     */
    private val shortAppearance = StaticBottomSheetAppearance(
        context.resources.getDimensionPixelSize(R.dimen.grid_8),
        true,
    )
    /**
     * The lambda derives its offset from the top system inset plus the grid_3_5 dimension; corners
     * stay rounded in this appearance.
     */
    private val almostExpandedAppearance = ExpandedBottomSheetAppearance(
        RoundedCornersType.AlwaysRounded(),
    ) { insets -> insets.systemInsetsTop + context.resources.getDimensionPixelSize(R.dimen.grid_3_5) }
    private val expandedAppearance = ExpandedBottomSheetAppearance()

    /**
     * True lets the sheet be hidden and the scroll view scroll while swipe-to-delete is active;
     * false blocks both. It starts true and is reset to true whenever swipe-to-delete ends.
     */
    private val swipeToDeleteState = MutableStateFlow(true)
    /**
     * Lazy so one listener instance exists; removeTransitionListener only detaches the instance
     * that was added.
     */
    private val motionContentDisableScrollWhileSwipeToDelete = lazy {
        object : TransitionListenerAdapter() {
            override fun onTransitionCompleted(i: Int, motionLayout: MotionLayout) {
                // Completing at the end set of the short-to-full transition means the content is
                // back on the full presentation, so the layout is put back on that transition at
                // its end and swiping is allowed again.
                val swipeToDeleteEndState = motionLayout.getTransition(R.id.cart_v2_content_short_to_full_presentation).endConstraintSetId
                if (i == swipeToDeleteEndState) {
                    motionLayout.setTransition(R.id.cart_v2_content_short_to_full_presentation)
                    motionLayout.setProgress(1f)
                    swipeToDeleteState.value = true
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout) {
                // Any transition that starts while hasTransition reports the content is not on
                // short-to-full, such as swipe-to-delete, blocks sheet hiding and scrolling until
                // the completion branch resets the flag.
                if (!motionLayout.hasTransition(R.id.cart_v2_content_short_to_full_presentation)) {
                    swipeToDeleteState.value = false
                }
            }
        }
    }

    /**
     * Content has only short and full states; expanded and hidden map to null, which the slide
     * handler treats as having no content state.
     */
    private fun contentPresentationFor(appearance: BottomSheetAppearance): Int? = when {
        appearance == almostExpandedAppearance -> R.id.cart_v2_content_full_presentation
        appearance == shortAppearance -> R.id.cart_v2_content_short_presentation
        else -> null
    }

    /**
     * Unlike content, the header has a third state for the expanded appearance; only hidden maps
     * to null.
     */
    private fun headerPresentationFor(appearance: BottomSheetAppearance): Int? = when {
        appearance == expandedAppearance -> R.id.cart_v2_header_expanded_presentation
        appearance == almostExpandedAppearance -> R.id.cart_v2_header_full_presentation
        appearance == shortAppearance -> R.id.cart_v2_header_short_presentation
        else -> null
    }

    private val appearanceCallback = object : SquireBottomSheetBehavior.AppearanceCallback {
        override fun onAppearanceSlide(
            fromAppearance: BottomSheetAppearance,
            toAppearance: BottomSheetAppearance,
            fractionToToAppearance: Float,
        ) {
            // A slide between short and almost expanded fades the views linearly: from short at
            // fraction 0.4 the alpha is 0.4, and from almost expanded at 0.4 it is 0.6.
            if ((fromAppearance == shortAppearance || toAppearance == shortAppearance) &&
                (fromAppearance == almostExpandedAppearance || toAppearance == almostExpandedAppearance)
            ) {
                val viewsAlpha = if (fromAppearance == shortAppearance) {
                    fractionToToAppearance
                } else {
                    1f - fractionToToAppearance
                }
                animateViewsAlpha(viewsAlpha, animated = false)
            } else if (toAppearance == hiddenAppearance) {
                // Requires viewsToHideIfMinimized to be non-empty, since first() throws on an
                // empty list; the first view's alpha stands for all of them.
                val viewsAlpha = viewsToHideIfMinimized.first().alpha
                // Toward hidden the views fade twice as fast and never get brighter: at fraction
                // 0.25 the target is 0.5, capped by a current alpha of 0.3 to 0.3; from fraction
                // 0.5 on it stays 0.
                animateViewsAlpha(min(viewsAlpha, max(0f, 1f - 2 * fractionToToAppearance)), animated = false)
            }

            // The header's progress means different things per transition, so each branch maps the
            // slide only for state pairs its transition spans; other pairs, such as full to
            // expanded under short-to-full, leave progress as it is.
            if (motionLayoutHeader.hasTransition(R.id.cart_v2_header_short_to_full_presentation)) {
                val fromState = headerPresentationFor(fromAppearance)
                val toState = headerPresentationFor(toAppearance)
                if (fromState != null || toState != null) {
                    when {
                        // Equal non-null states snap the header to that appearance's end with no
                        // transition switch.
                        fromState == toState -> updateHeaderProgress(fromAppearance, immediate = true)
                        fromState == R.id.cart_v2_header_short_presentation && toState == R.id.cart_v2_header_full_presentation -> {
                            motionLayoutHeader.setProgress(fractionToToAppearance)
                        }
                        fromState == R.id.cart_v2_header_full_presentation && toState == R.id.cart_v2_header_short_presentation -> {
                            motionLayoutHeader.setProgress(1f - fractionToToAppearance)
                        }
                        // Coming from hidden, the header jumps straight to its target state
                        // instead of following the fraction.
                        fromState == null && toState == R.id.cart_v2_header_short_presentation -> {
                            motionLayoutHeader.setProgress(0f)
                        }
                        fromState == null && toState == R.id.cart_v2_header_full_presentation -> {
                            motionLayoutHeader.setProgress(1f)
                        }
                    }
                }
            } else if (motionLayoutHeader.hasTransition(R.id.cart_v2_header_full_to_expanded_presentation)) {
                val fromState = headerPresentationFor(fromAppearance)
                val toState = headerPresentationFor(toAppearance)
                if (fromState != null || toState != null) {
                    when {
                        fromState == toState -> updateHeaderProgress(fromAppearance, immediate = true)
                        fromState == R.id.cart_v2_header_full_presentation && toState == R.id.cart_v2_header_expanded_presentation -> {
                            motionLayoutHeader.setProgress(fractionToToAppearance)
                        }
                        fromState == R.id.cart_v2_header_expanded_presentation && toState == R.id.cart_v2_header_full_presentation -> {
                            motionLayoutHeader.setProgress(1f - fractionToToAppearance)
                        }
                    }
                }
            }

            // Content has no expanded state, so any slide touching expanded pins it at the full
            // end of short-to-full.
            if (fromAppearance == expandedAppearance || toAppearance == expandedAppearance) {
                motionLayoutScrollable.setTransitionIfNeeded(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(1f)
            } else if (motionLayoutScrollable.hasTransition(R.id.cart_v2_content_short_to_full_presentation)) {
                val fromState = contentPresentationFor(fromAppearance)
                val toState = contentPresentationFor(toAppearance)
                if (fromState != null || toState != null) {
                    when {
                        fromState == toState -> updateContentProgress(fromAppearance)
                        fromState == R.id.cart_v2_content_short_presentation && toState == R.id.cart_v2_content_full_presentation -> {
                            motionLayoutScrollable.setProgress(fractionToToAppearance)
                        }
                        fromState == R.id.cart_v2_content_full_presentation && toState == R.id.cart_v2_content_short_presentation -> {
                            motionLayoutScrollable.setProgress(1f - fractionToToAppearance)
                        }
                        fromState == null && toState == R.id.cart_v2_content_short_presentation -> {
                            motionLayoutScrollable.setProgress(0f)
                        }
                        fromState == null && toState == R.id.cart_v2_content_full_presentation -> {
                            motionLayoutScrollable.setProgress(1f)
                        }
                    }
                }
            } else {
                // Content left on any other transition, such as swipe-to-delete, is forced back to
                // the full end of short-to-full during a slide.
                motionLayoutScrollable.setTransition(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(1f)
            }

            // Any slide that starts at short drives the background with the fraction; the reverse
            // mapping applies only from almost expanded to short. Example: almost expanded to
            // short at 0.7 sets 0.3.
            if (fromAppearance == shortAppearance) {
                backgroundView.setProgress(fractionToToAppearance)
            } else if (fromAppearance == almostExpandedAppearance && toAppearance == shortAppearance) {
                backgroundView.setProgress(1f - fractionToToAppearance)
            }
        }

        override fun onAppearanceSelected(
            toAppearance: BottomSheetAppearance,
            isFromGesture: Boolean,
        ) {
            when (toAppearance) {
                expandedAppearance -> animateViewsAlpha(1f, animated = true)
                almostExpandedAppearance -> {
                    animateViewsAlpha(1f, animated = true)
                    // Approval runs only when the sheet settles on almost expanded while
                    // renderState still says Minimized. Because render stores the new state before
                    // setAppearance, a move render requests to AlmostExpanded finds AlmostExpanded
                    // here and does not approve.
                    if (!isFromGesture) {
                        val state = renderState
                        if (state != null &&
                            state.cartVisibility == BookingCartV2.State.CartVisibility.Minimized &&
                            state.allowSwipeUpAutoApprove
                        ) {
                            approveOrder()
                        }
                    }
                }
                shortAppearance -> {
                    animateViewsAlpha(0f, animated = true)
                    if (!isFromGesture) {
                        val state = renderState
                        // Same check in reverse: settling on short while the state is still
                        // AlmostExpanded reports the minimize.
                        if (state != null && state.cartVisibility == BookingCartV2.State.CartVisibility.AlmostExpanded) {
                            onCartMinimized()
                        }
                    }
                }
                hiddenAppearance -> animateViewsAlpha(0f, animated = true)
            }

            // Gesture settles are immediate, keeping the header on whatever transition the slide
            // left it on; programmatic settles may switch transitions.
            updateHeaderProgress(toAppearance, immediate = isFromGesture)

            // Content
            updateContentProgress(toAppearance)

            // Cart background
            when (toAppearance) {
                expandedAppearance -> backgroundView.setProgress(1f)
                almostExpandedAppearance -> {
                    // After a gesture the background matches the header's current transition: 1
                    // for the full end of short-to-full, 0 for the full start of full-to-expanded;
                    // with neither transition it is left as it is.
                    if (isFromGesture) {
                        if (motionLayoutHeader.hasTransition(R.id.cart_v2_header_short_to_full_presentation)) {
                            backgroundView.setProgress(1f)
                        } else if (motionLayoutHeader.hasTransition(R.id.cart_v2_header_full_to_expanded_presentation)) {
                            backgroundView.setProgress(0f)
                        }
                    } else {
                        backgroundView.setProgress(1f)
                    }
                }
                shortAppearance -> backgroundView.setProgress(0f)
                hiddenAppearance -> backgroundView.setProgress(0f)
            }
        }
    }

    init {
        // The callback is added here and never removed in this class.
        bottomSheetBehavior.callbacks.add(appearanceCallback)
    }

    /**
     * Switches only when hasTransition reports the layout is on another transition; callers always
     * follow with setProgress to place it.
     */
    private fun MotionLayout.setTransitionIfNeeded(@IdRes transitionId: Int) {
        if (!hasTransition(transitionId)) {
            setTransition(transitionId)
        }
    }

    /**
     * removeTransitionListener returns false when the footer listener was not attached; only then,
     * if the content already rests on the end set of short-to-full, are the footers snapped to 1
     * so they match. Removing before adding keeps a single registration across repeated renders.
     */
    fun finishFooterAnimation() {
        if (motionLayoutScrollable.removeTransitionListener(motionContentFooterShowHideAnimation.value).not()) {
            val finalId = motionLayoutScrollable.getTransition(R.id.cart_v2_content_short_to_full_presentation).endConstraintSetId
            val currentId = motionLayoutScrollable.currentState

            if (currentId == finalId) {
                motionLayouts.forEach { it.setProgress(1f) }
            }
        }
        motionLayoutScrollable.addTransitionListener(motionContentFooterShowHideAnimation.value)
    }

    /**
     * A duration of 0 makes the alpha follow a drag frame by frame; 300 ms is used when the sheet
     * settles. Each call starts a new animation on every view.
     */
    private fun animateViewsAlpha(alpha: Float, animated: Boolean) {
        viewsToHideIfMinimized.forEach {
            it.animate().alpha(alpha)
                .setDuration(if (animated) 300L else 0L)
                .start()
        }
    }

    /**
     * Footers mirror the content: on completion they snap to 0 at the start set of short-to-full
     * and to 1 at any other state; while that transition runs they copy its progress.
     */
    private val motionContentFooterShowHideAnimation = lazy {
        object : TransitionListenerAdapter() {
            override fun onTransitionCompleted(i: Int, motionLayout: MotionLayout) {
                if (motionLayout.hasTransition(R.id.cart_v2_content_short_to_full_presentation)) {
                    val footerEndState = motionLayout.getTransition(R.id.cart_v2_content_short_to_full_presentation).startConstraintSetId
                    if (i == footerEndState) {
                        motionLayouts.forEach { it.setProgress(0f) }
                    } else {
                        motionLayouts.forEach { it.setProgress(1f) }
                    }
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                if (motionLayout.hasTransition(R.id.cart_v2_content_short_to_full_presentation)) {
                    motionLayouts.forEach { it.setProgress(progress) }
                }
            }
        }
    }

    /**
     * Non-null while the motion-effects collection runs; render checks it so repeated
     * AlmostExpanded renders do not launch a second collector.
     */
    private var collectionJob: Job? = null

    fun collapseFooter() {
        // Only when the listener was actually attached are the footers snapped to 0, so repeated
        // calls after the first do nothing.
        val showExtensionAlready = motionLayoutScrollable.removeTransitionListener(motionContentFooterShowHideAnimation.value)
        if (showExtensionAlready) {
            motionLayouts.forEach { it.setProgress(0f) }
        }
    }

    /**
     * Called on every render whose visibility is not AlmostExpanded, so it must stay harmless to
     * repeat: cancel on null is skipped, and removing an unattached listener does nothing.
     */
    fun endSwipeToDelete() {
        collectionJob?.cancel()
        collectionJob = null

        motionLayoutScrollable.removeTransitionListener(motionContentDisableScrollWhileSwipeToDelete.value)
        motionLayoutScrollable.enableTransition(R.id.cart_v2_content_swipe_to_delete_cart, false)

        bottomSheetBehavior.setHideable(true)
        nestedScrollView.isScrollEnabled = true

        swipeToDeleteState.value = true
    }

    /**
     * collectLatest cancels the previous handler when a new value arrives, which is needed because
     * the enabled branch suspends forever; distinctUntilChanged stops equal values from restarting
     * it.
     */
    fun setupAlmostExpandedActions(scope: CoroutineScope) {
        collectionJob = scope.launch {
            motionEffectsEnabledFlow.invoke().distinctUntilChanged().collectLatest { onMotionEffectsEnabledChanged(it) }
        }
    }

    private suspend fun onMotionEffectsEnabledChanged(enabled: Boolean) {
        if (enabled) {
            motionLayoutScrollable.enableTransition(R.id.cart_v2_content_swipe_to_delete_cart, true)
            motionLayoutScrollable.addTransitionListener(motionContentDisableScrollWhileSwipeToDelete.value)

            // A StateFlow emits its current value first and never completes, so hiding and
            // scrolling take the current flag at once and follow later changes until the job is
            // cancelled.
            swipeToDeleteState.collect { canSwipe ->
                bottomSheetBehavior.setHideable(canSwipe)
                nestedScrollView.isScrollEnabled = canSwipe
            }
        } else {
            motionLayoutScrollable.removeTransitionListener(motionContentDisableScrollWhileSwipeToDelete.value)
            motionLayoutScrollable.enableTransition(R.id.cart_v2_content_swipe_to_delete_cart, false)
            // With motion effects off the sheet cannot be hidden by dragging, while scrolling
            // stays on.
            bottomSheetBehavior.setHideable(false)
            nestedScrollView.isScrollEnabled = true

            // If the content was left on another transition, such as a swipe-to-delete in
            // progress, it is returned to the full end, click events are re-enabled and the flag
            // is reset.
            val needToSetFinalTransition = !motionLayoutScrollable.hasTransition(R.id.cart_v2_content_short_to_full_presentation)
            if (needToSetFinalTransition) {
                motionLayoutScrollable.setTransition(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(1f)
                userClickEventsEnable(true)

                swipeToDeleteState.value = true
            }
        }
    }

    /**
     * Expanded and almost expanded both show the full end (1); short and hidden both show the
     * short start (0).
     */
    private fun updateContentProgress(toAppearance: BottomSheetAppearance) {
        when (toAppearance) {
            expandedAppearance -> {
                motionLayoutScrollable.setTransitionIfNeeded(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(1f)
            }
            almostExpandedAppearance -> {
                motionLayoutScrollable.setTransitionIfNeeded(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(1f)
            }
            shortAppearance -> {
                motionLayoutScrollable.setTransitionIfNeeded(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(0f)
            }
            hiddenAppearance -> {
                motionLayoutScrollable.setTransitionIfNeeded(R.id.cart_v2_content_short_to_full_presentation)
                motionLayoutScrollable.setProgress(0f)
            }
        }
    }

    private fun updateHeaderProgress(toAppearance: BottomSheetAppearance, immediate: Boolean) {
        when (toAppearance) {
            expandedAppearance -> {
                motionLayoutHeader.setTransitionIfNeeded(R.id.cart_v2_header_full_to_expanded_presentation)
                motionLayoutHeader.setProgress(1f)
            }
            almostExpandedAppearance -> {
                // Both header transitions contain the full presentation, at the end of
                // short-to-full (1) and at the start of full-to-expanded (0), so an immediate
                // settle keeps the current transition and picks that end; with neither transition
                // nothing changes.
                if (immediate) {
                    if (motionLayoutHeader.hasTransition(R.id.cart_v2_header_short_to_full_presentation)) {
                        motionLayoutHeader.setProgress(1f)
                    } else if (motionLayoutHeader.hasTransition(R.id.cart_v2_header_full_to_expanded_presentation)) {
                        motionLayoutHeader.setProgress(0f)
                    }
                } else {
                    // A programmatic settle always moves the header onto short-to-full at its full
                    // end.
                    motionLayoutHeader.setTransitionIfNeeded(R.id.cart_v2_header_short_to_full_presentation)
                    motionLayoutHeader.setProgress(1f)
                }
            }
            shortAppearance -> {
                motionLayoutHeader.setTransitionIfNeeded(R.id.cart_v2_header_short_to_full_presentation)
                motionLayoutHeader.setProgress(0f)
            }
            hiddenAppearance -> {
                motionLayoutHeader.setTransitionIfNeeded(R.id.cart_v2_header_short_to_full_presentation)
                motionLayoutHeader.setProgress(0f)
            }
        }
    }

    /**
     * Written only by render and read by the appearance callback; null until the first render, in
     * which case no approve or minimize callback fires.
     */
    var renderState: RenderState? = null

    /**
     * Moves the sheet to the appearance of the state's cart visibility and sets where the user may
     * drag it: up from short to almost expanded only while every order is complete (the swipe-up
     * approval), down from almost expanded to short (minimizing). Swipe-to-delete runs only while
     * the cart is almost expanded, and the footers follow the content only while every order is
     * complete. A changed [RenderState.additionalInfoHashCode] re-applies the appearance so the
     * sheet measures its new content.
     */
    fun render(scope: CoroutineScope, renderState: RenderState) {
        val previous = this.renderState
        this.renderState = renderState
        val visibility = renderState.cartVisibility
        // The sheet is reconfigured only when a field that affects it changes; a render with equal
        // values skips setAllAppearances and setAppearance.
        if (previous == null || previous.cartVisibility != visibility ||
            previous.allowSwipeUpAutoApprove != renderState.allowSwipeUpAutoApprove ||
            previous.additionalInfoHashCode != renderState.additionalInfoHashCode
        ) {
            val (appearance, allAppearances) = when (visibility) {
                BookingCartV2.State.CartVisibility.Hidden -> hiddenAppearance to listOf(hiddenAppearance)
                // Minimized without auto-approve allows only short, so the sheet cannot be dragged
                // up; Hidden and FullyExpanded are likewise locked to one appearance.
                BookingCartV2.State.CartVisibility.Minimized -> shortAppearance to
                    if (renderState.allowSwipeUpAutoApprove) listOf(shortAppearance, almostExpandedAppearance) else listOf(shortAppearance)
                BookingCartV2.State.CartVisibility.AlmostExpanded -> almostExpandedAppearance to
                    listOf(shortAppearance, almostExpandedAppearance, expandedAppearance)
                BookingCartV2.State.CartVisibility.FullyExpanded -> expandedAppearance to listOf(expandedAppearance)
            }
            bottomSheetBehavior.setAllAppearances(allAppearances)
            bottomSheetBehavior.setAppearance(appearance)
        }
        // The collection job is started once and left running across AlmostExpanded renders; any
        // other visibility tears it down.
        if (visibility == BookingCartV2.State.CartVisibility.AlmostExpanded) {
            if (collectionJob == null) setupAlmostExpandedActions(scope)
        } else {
            endSwipeToDelete()
        }
        // Runs on every render, so the footer listener is reattached or removed to match
        // allowSwipeUpAutoApprove each time.
        if (renderState.allowSwipeUpAutoApprove) finishFooterAnimation() else collapseFooter()
    }

    /**
     * Compared field by field through data class equality; additionalInfoHashCode is only compared
     * with the previous value.
     */
    data class RenderState(
        val cartVisibility: BookingCartV2.State.CartVisibility,
        val allowSwipeUpAutoApprove: Boolean,
        val additionalInfoHashCode: Int,
    )
}
