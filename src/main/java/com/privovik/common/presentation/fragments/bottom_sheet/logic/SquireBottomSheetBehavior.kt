/*
 * Bottom sheet behavior for a CoordinatorLayout that can drive the sheet through a list of
 * appearances instead of the base expanded and collapsed states. Once appearances are set, drag
 * releases, flings and ends of nested scrolls go to SquireBottomSheetAppearanceLogic, and requests
 * for expanded or half-expanded states become collapsed. Measuring is also delegated to that
 * logic, and selecting an appearance only requests a layout. The sheet starts hidden;
 * postponeEnterTransition and hideWhenSettled decide whether it then collapses at once or waits
 * for the next insets. ScrimInfo supplies the scrim, and taps on a blocking scrim outside the
 * sheet can dismiss it.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import android.content.Context
import android.os.Parcelable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.privovik.common.lazySet
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.BottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.material.SquireBottomSheetAppearanceLogic
import com.privovik.common.presentation.fragments.bottom_sheet.material.ViewDragHelper
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.common.presentation.fragments.bottom_sheet.utils.requestLayoutSafe
import com.privovik.common.utils.hideKeyboard

open class SquireBottomSheetBehavior<V : ViewGroup>(context: Context) : MaterialBottomSheetBehavior<V>() {

    /**
     * Listener for appearance changes, kept in callbacks; roundedCornersLogic is one of them,
     * added in init.
     */
    interface AppearanceCallback {
        fun onAppearanceSelected(appearance: BottomSheetAppearance, selected: Boolean)
        fun onAppearanceSlide(
            from: BottomSheetAppearance, to: BottomSheetAppearance, slideOffset: Float,
        )
    }

    /**
     * Returned by getPeekHeight in place of the normal peek height while the appearance logic has
     * a settled appearance.
     */
    internal var peekHeightFallback = 0
    /**
     * The block invalidates the sheet's parent, which is the view that draws the scrim from
     * getScrimColor and getScrimOpacity.
     */
    var scrimInfo by lazySet<ScrimInfo?>(null) {
        with((viewRef?.get()?.parent as? View)) { this?.invalidate() }
    }

    /**
     * Set when postponement ends while the sheet is hidden and not yet measured; onInsetsChanged
     * then collapses it. dismiss and each postponement change clear it.
     */
    private var hideWhenSettled = false
    var lastSource = "unknown"
    /**
     * True only while onMeasureChild runs, so applyAppearanceToView can tell requestLayoutSafe
     * that a measure pass is in progress.
     */
    var inLayoutPass = false
        private set
    /**
     * Ending postponement while hidden shows the sheet in one of three ways: by layout when
     * appearances exist, by collapsing when sizes are known, or later from onInsetsChanged.
     */
    internal var postponeEnterTransition by lazySet(false) { newValue ->
        hideWhenSettled = false
        if (!newValue && state == STATE_HIDDEN) {
            if (hasAppearances()) {
                applyAppearanceToView()
            } else if (shouldHandle()) {
                setStateInternal(STATE_COLLAPSED)
            } else {
                hideWhenSettled = true
            }
        }
    }

    /**
     * The first child of the sheet view is the view whose corners are handled.
     */
    private val roundedCornersLogic = RoundedCornersLogic {
        viewRef?.get()?.children?.firstOrNull()
    }

    /**
     * NONE is used because the logic is only touched from the UI thread. The lambda reports sizes
     * only once the parent height is positive and child sizes are not negative, which is the same
     * test as shouldHandle.
     */
    private val appearanceLogicLazy = lazy(LazyThreadSafetyMode.NONE) {
        SquireBottomSheetAppearanceLogic(this, { viewRef }, { viewRef = it }) {
            when {
                parentHeight > 0 && childHeight >= 0 && childWidth >= 0 -> SquireBottomSheetAppearanceLogic.BehaviorInfo(
                    parentHeight, childHeight, childWidth
                )
                else -> null
            }
        }
    }

    internal val callbacks = mutableSetOf<AppearanceCallback>()
    private val appearanceLogic: SquireBottomSheetAppearanceLogic<V> by appearanceLogicLazy
    /**
     * onDown returns true so the detector keeps receiving the gesture; a tap then dismisses only
     * when tapToDismiss is set.
     */
    private val gestureHelper = GestureDetectorCompat(
        context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (tapToDismiss) {
                    dismiss()
                }
                return true
            }
        }
    )

    /**
     * The sheet begins hidden, hideable and fitted to its content, with an automatic peek height.
     */
    init {
        maximumFlingVelocity =
            ViewConfiguration.get(context).scaledMaximumFlingVelocity
        ignoreEvents = true
        isHideable = true
        peekHeight = PEEK_HEIGHT_AUTO
        isFitToContents = true
        setStateInternal(STATE_HIDDEN)
        callbacks += roundedCornersLogic
    }

    /**
     * The cast checks that the child is a ViewGroup before the base stores it. Leaving the window
     * resets the appearance logic, so a reattached sheet is measured afresh.
     */
    override fun setupViewRef(child: View) {
        child as V
        super.setupViewRef(child)
        child.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) { appearanceLogic.reset() }
        })
    }

    /**
     * This only matters without appearances: a collapse deferred by postponeEnterTransition runs
     * here, and the flag is cleared whether it ran or not.
     */
    override fun onInsetsChanged(insets: WindowInsetsCompat) {
        super.onInsetsChanged(insets)
        if (!hasAppearances()) {
            if (hideWhenSettled && state == STATE_HIDDEN) {
                setStateInternal(STATE_COLLAPSED)
            }
            hideWhenSettled = false
        }
    }

    override fun onAttachedToLayoutParams(layoutParams: CoordinatorLayout.LayoutParams) {
        super.onAttachedToLayoutParams(layoutParams)
        appearanceLogic.reset()
    }

    override fun onDetachedFromLayoutParams() {
        appearanceLogic.reset()
        super.onDetachedFromLayoutParams()
    }

    override fun createViewDragHelper(
        parent: CoordinatorLayout,
        dragCallback: ViewDragHelper.Callback,
    ): ViewDragHelper {
        return SquireViewDragHelper(parent, dragCallback)
    }

    /**
     * With fit-to-contents, the top sits at parentHeight minus childHeight, clamped to minOffset
     * and then maxOffset. With parent 2000, child 800, minOffset 100 and maxOffset 1700 it is
     * 1200. A 2500 child gives -500, which is raised to 100.
     */
    override fun getExpandedOffset(): Int {
        return if (isFitToContents) {
            minOf(maxOf(minOffset, parentHeight - childHeight), maxOffset)
        } else super.getExpandedOffset()
    }

    /**
     * Only the settle velocity is restored; the base reset is not called.
     */
    override fun resetInitialState() {
        settleVelocity = defaultSettleVelocity
    }

    /**
     * The appearance logic sees the new state before the base handles it.
     */
    override fun onStateChanged(newState: Int) {
        appearanceLogic.updateOffset(newState)
        super.onStateChanged(newState)
    }

    override fun getPeekHeight(): Int {
        return if (appearanceLogic.settledAppearance != null) peekHeightFallback else {
            peekHeightValue
        }
    }

    /**
     * The appearance logic handles a fling only from the tracked nested scroller after it has
     * scrolled. The base still runs for its side effects, but the appearance logic returns the
     * result. The velocity is negated to use the same sign as the release velocity passed by
     * onViewReleased.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, velocityX: Float, velocityY: Float,
    ): Boolean {
        if (hasAppearances() && nestedScrollingChildRef?.get() === target && nestedScrolled) {
            nestedScrolled = false
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
            return appearanceLogic.applyAppearance(
                child,
                velocity = -velocityY,
                SquireBottomSheetAppearanceLogic.ApplySource.Other
            )
        }
        return super.onNestedPreFling(
            coordinatorLayout, child, target, velocityX, velocityY
        )
    }

    /**
     * With appearances, the base stop handling never runs; the sheet settles at zero velocity only
     * if the tracked target scrolled.
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, type: Int,
    ) {
        if (hasAppearances()) {
            if (nestedScrollingChildRef?.get() === target && nestedScrolled) {
                nestedScrolled = false
                appearanceLogic.applyAppearance(
                    child,
                    velocity = 0f,
                    SquireBottomSheetAppearanceLogic.ApplySource.Other
                )
            }
        } else {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    /**
     * FromDrag lets the appearance logic tell a finger release from the other sources.
     */
    override fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float) {
        if (hasAppearances()) {
            appearanceLogic.applyAppearance(
                releasedChild, yVelocity, SquireBottomSheetAppearanceLogic.ApplySource.FromDrag
            )
        } else super.onViewReleased(releasedChild, xVelocity, yVelocity)
    }

    /**
     * With no scrimInfo the opacity is 0, so the black default color never shows.
     */
    override fun getScrimColor(parent: CoordinatorLayout, child: V): Int {
        return (scrimInfo?.color?.toColorInt(parent.context)) ?: android.graphics.Color.BLACK
    }

    override fun getScrimOpacity(parent: CoordinatorLayout, child: V): Float {
        return scrimInfo?.opacity ?: 0f
    }

    override fun blocksInteractionBelow(parent: CoordinatorLayout, child: V): Boolean {
        return scrimInfo?.blocksInteractionBelow ?: super.blocksInteractionBelow(parent, child)
    }

    /**
     * The offset comes from view.top after the base layout, not from the top argument.
     */
    override fun onViewLayoutChanged(view: View, top: Int) {
        super.onViewLayoutChanged(view, top)
        if (hasAppearances()) {
            appearanceLogic.updateOffset(view.top)
        }
    }

    /**
     * With appearances, STATE_EXPANDED and STATE_HALF_EXPANDED both become STATE_COLLAPSED.
     * oldState is read first so a change from settling to dragging can be detected.
     */
    override fun setState(newState: Int) {
        val oldState = state
        if (!hasAppearances() || (newState != STATE_EXPANDED && newState != STATE_HALF_EXPANDED)) {
            super.setState(newState)
        } else super.setState(STATE_COLLAPSED)
        // a drag that interrupts settling cancels the pending settle
        if (oldState == STATE_SETTLING && state == STATE_DRAGGING) {
            viewRef?.get()?.apply {
                settleRunnable?.also { removeCallbacks(it);it.isPosted = false }
            }
        }
    }

    /**
     * The field is set directly, without the base setter. While the sheet is being dragged with
     * appearances, it settles at zero velocity and the drag helper is stopped. A running settle
     * scroller is aborted and its last y is reported through onSettlePosition before the helper
     * goes idle.
     */
    override fun setHideable(hideable: Boolean) {
        this.hideable = hideable
        if (hasAppearances() && state == STATE_DRAGGING) {
            viewRef?.get()?.let {
                appearanceLogic.applyAppearance(
                    it, velocity = 0f, SquireBottomSheetAppearanceLogic.ApplySource.Other
                )
            }
            viewDragHelper?.run { abort();if (viewDragState == ViewDragHelper.STATE_SETTLING) { val settledY = getScroller().run { currX;currY;abortAnimation();currX;currY };callback.onSettlePosition(settledY) };setDragState(ViewDragHelper.STATE_IDLE) }
        }
    }

    /**
     * The state that was live before the restore is put back, so the restored one is not kept.
     * restored tells the appearance logic that a restore took place.
     */
    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: V,
        state: Parcelable,
    ) {
        val oldState = this.state
        super.onRestoreInstanceState(parent, child, state)
        appearanceLogic.restored = true
        setStateInternal(oldState)
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable? {
        saveFlags = SAVE_NONE
        return super.onSaveInstanceState(parent, child)
    }

    /**
     * Touches outside the sheet on a blocking scrim are also intercepted, so onTouchEvent below
     * receives them.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout, child: V,
        event: MotionEvent,
    ): Boolean {
        return super.onInterceptTouchEvent(parent, child, event) || blocksInteractionBelow(
            parent, child
        ) && !parent.isPointInChildBounds(
            child, event.x.toInt(), event.y.toInt()
        )
    }

    /**
     * Because && binds tighter than ||, the gesture detector only sees events the base did not
     * consume.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // touches on a blocking scrim outside the sheet go to the tap detector
        return super.onTouchEvent(parent, child, event) || (blocksInteractionBelow(parent, child) && !parent.isPointInChildBounds(
            child, event.x.toInt(), event.y.toInt()
        )) && gestureHelper.onTouchEvent(event)
    }

    /**
     * The parent size is recorded only when neither spec is UNSPECIFIED. finally clears
     * inLayoutPass even if measuring throws.
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout, child: V,
        parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int,
    ): Boolean {
        if (View.MeasureSpec.getMode(parentWidthMeasureSpec) != View.MeasureSpec.UNSPECIFIED &&
            View.MeasureSpec.getMode(parentHeightMeasureSpec) != View.MeasureSpec.UNSPECIFIED
        ) {
            parentWidth = View.MeasureSpec.getSize(parentWidthMeasureSpec)
            parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
        }
        inLayoutPass = true
        return try {
            appearanceLogic.measure(
                parent,
                child,
                parentWidthSpec = parentWidthMeasureSpec,
                widthPadding = widthUsed,
                parentHeightSpec = parentHeightMeasureSpec,
                showAppearance = hasAppearances()
            )
        } finally {
            inLayoutPass = false
        }
    }


    /**
     * The keyboard is hidden first. If the sheet is already hidden, rerunning onViewLayoutChanged
     * with the current top resyncs the offsets. Otherwise fit-to-contents is forced before hiding.
     */
    fun settleToHidden() {
        viewRef?.get()?.let { v ->v.context.hideKeyboard(v) };if (state == STATE_HIDDEN) { viewRef?.get()?.let { v -> onViewLayoutChanged(v, v.top) } } else { isFitToContents = true;setStateInternal(STATE_HIDDEN) }
    }

    /**
     * Every branch between appearance handling and base handling in this class depends on this
     * check.
     */
    fun hasAppearances() = appearanceLogic.allAppearances.isNotEmpty()

    fun addCallback(callback: AppearanceCallback) {
        callbacks += callback
    }

    /**
     * Hideability is turned off, which during a drag stops it through setHideable. The keyboard is
     * hidden unless the insets say the IME is invisible, so a null result also hides it. With
     * appearances, the sheet moves to specialAppearanceForDismiss as its only appearance.
     */
    fun dismiss() {
        postponeEnterTransition = false
        hideWhenSettled = false
        isHideable = false
        val view = viewRef?.get()
        val isImeVisible = view?.let { ViewCompat.getRootWindowInsets(it)?.isVisible(WindowInsetsCompat.Type.ime()) }
        if (isImeVisible != false && view != null) {
            view.context?.let { it.hideKeyboard(view) }
        }

        if (hasAppearances()) showAppearance(specialAppearanceForDismiss)
        else settleToHidden()
    }

    /**
     * null clears both the selection and the settled appearance. An appearance not in the list is
     * logged and ignored, as is one already selected. Otherwise the selection is cleared, and
     * layout is requested only when the sheet is not already settled there. For example, when
     * settled on A, calling with A leaves nothing selected and requests no layout.
     */
    fun setAppearance(appearance: BottomSheetAppearance?) {
        appearanceLogic.apply {
            if (appearance == null) {
                selectedAppearance = null
                settledAppearance = null
                return@apply
            } else if (appearance !in allAppearances) {
                timber.log.Timber.e("appearance $appearance is not a part of all appearances")
                return@apply
            } else if (selectedAppearance == appearance) return@apply
            selectedAppearance = null
            if (settledAppearance != appearance) {
                selectedAppearance = appearance
                applyAppearanceToView()
            }
        }
    }

    private fun applyAppearanceToView() = applyAppearanceToView(this)

    fun setAllAppearances(list: List<BottomSheetAppearance>) { appearanceLogic.apply { allAppearances = list } }

    /** The appearances set with [setAllAppearances]. */
    val allAppearances: List<BottomSheetAppearance> get() = appearanceLogic.allAppearances

    /**
     * The list is replaced before selecting, so the appearance passes the membership check in
     * setAppearance.
     */
    fun showAppearance(bottomSheetAppearance: BottomSheetAppearance) { setAllAppearances(listOf(bottomSheetAppearance));setAppearance(bottomSheetAppearance) }

    /**
     * True once the parent has been measured with a positive height.
     */
    private fun shouldHandle(): Boolean {
        return parentHeight > 0 && childHeight >= 0 && childWidth >= 0
    }

    companion object {
        /**
         * Only a layout is requested; the appearance itself is applied during the next
         * onMeasureChild, so the in-layout flags let requestLayoutSafe decide how to request it.
         */
        private fun applyAppearanceToView(behavior: SquireBottomSheetBehavior<*>) {
            behavior.viewRef?.get()?.let {
                it.requestLayoutSafe(
                    isInLayout = it.isInLayout,
                    isInLayoutPass = behavior.inLayoutPass
                )
            }
        }
    }
}
