/*
 * A CoordinatorLayout behavior that keeps its child as a sheet at the bottom of the parent, in the
 * manner of Material's BottomSheetBehavior: states hidden, collapsed (peek height showing),
 * half-expanded and expanded, dragging by touch and by the nested scrolling child, settling with
 * the sheet's ViewDragHelper, and callbacks on every state change and move. Unlike Material's
 * class, its sizes, offsets, drag helper and hooks are open to the app's SquireBottomSheetBehavior,
 * and setStateInternal moves the sheet without the checks of setState.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.customview.view.AbsSavedState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the sheet's position as its top offset inside the parent, so a larger top means a lower
 * sheet: expanded has the smallest top, collapsed a larger one, and hidden equals parentHeight.
 * Apart from onRestoreInstanceState, only setStateValue writes state, and it is the path that
 * tells the callbacks.
 */
public class MaterialBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * State values are compared by number and written into SavedState as plain ints.
     * STATE_DRAGGING and STATE_SETTLING are transient: they have no position of their own and are
     * never restored.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    /**
     * A peek height of -1 makes getCollapsedOffset use the whole child height as the peek.
     */
    public static final int PEEK_HEIGHT_AUTO = -1;
    public static final int SAVE_NONE = 0;
    public static final int SAVE_ALL = -1;

    /**
     * Used by shouldHide: the release position is projected by velocity times 0.1, and the sheet
     * hides when that projection lies more than half a peek height below the collapsed offset.
     */
    private static final float HIDE_THRESHOLD = 0.5f;
    private static final float HIDE_FRICTION = 0.1f;

    /**
     * Told when the sheet changes state, moves, or is laid out.
     */
    public abstract static class BottomSheetCallback {
        public void onStateChanged(View bottomSheet, int newState) {
        }

        /**
         * slideOffset is 1 at expanded and 0 at collapsed, and it goes negative below collapsed,
         * reaching -1 at parentHeight.
         */
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        /**
         * Called from onLayoutChild once the sheet is placed, before that layout's onSlide.
         */
        public void onLayout(View bottomSheet) {
        }
    }

    /**
     * Moves the sheet one frame on each animation frame until the settle is over, then sets the
     * target state.
     */
    public class SettleRunnable implements Runnable {
        private final View view;
        public int targetState;
        public boolean isPosted;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // Posts itself again for the next animation frame while the drag helper reports the
            // settle still running. isPosted is cleared before the state is recorded, so a later
            // startSettling posts afresh.
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                isPosted = false;
                setStateValue(targetState);
            }
        }
    }

    /**
     * A weak reference, so the behavior does not keep a removed sheet alive. It is null until the
     * first onLayoutChild and is cleared whenever the behavior is attached to or detached from
     * layout params.
     */
    public WeakReference<V> viewRef;
    /**
     * The first nested-scrolling view found depth-first in the sheet, found again on every layout.
     * It may hold null.
     */
    public WeakReference<View> nestedScrollingChildRef;
    /**
     * Set once onNestedPreScroll has processed a touch scroll from the scrolling child.
     * onStopNestedScroll settles only when it is set, then clears it.
     */
    public boolean nestedScrolled;
    public boolean hideable;
    /**
     * True for a gesture that began outside the sheet or while the sheet was not shown. Such
     * events are not passed to the drag helper, and onTouchEvent returns false for them.
     */
    public boolean ignoreEvents;
    /**
     * When true, the expanded top is no higher than needed to show the whole child: max(minOffset,
     * parentHeight - childHeight).
     */
    public boolean isFitToContents = true;
    public boolean isDismissible = true;
    public boolean draggable = true;
    public int parentWidth;
    public int parentHeight;
    public int childWidth;
    public int childHeight;
    public int minOffset;
    public int maxOffset;
    public int peekHeightValue = PEEK_HEIGHT_AUTO;
    public int maximumFlingVelocity;
    public float settleVelocity;
    public float defaultSettleVelocity;
    public int saveFlags = SAVE_ALL;
    /**
     * Fraction of the parent the half-expanded sheet shows. With parentHeight 2000 and 0.5 the top
     * is 1000. If the expanded offset is lower, the larger value wins: a 600 px child fitted to
     * contents expands to 1400, so half-expanded is also 1400.
     */
    public float halfExpandedRatio = 0.5f;
    public ViewDragHelper viewDragHelper;
    public SettleRunnable settleRunnable;
    /**
     * The latest insets the sheet received through the listener set in setupViewRef; this class
     * only stores them.
     */
    public WindowInsetsCompat lastInsets;

    /**
     * Starts collapsed. Before the first layout setState only records a value, and onLayoutChild
     * then places the sheet for it.
     */
    private int state = STATE_COLLAPSED;
    /**
     * dy of the last handled pre-scroll. Its sign picks the settle target in onStopNestedScroll.
     */
    private int lastNestedScrollDy;
    /**
     * Pointer of a down that landed on the nested scrolling child. tryCaptureView uses it to leave
     * an expanded sheet alone while that child can still scroll.
     */
    private int activePointerId = ViewDragHelper.INVALID_POINTER;
    /**
     * Y of the gesture's down; both touch methods measure the touch slop from it.
     */
    private int initialY;
    private final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Refuses a capture while a drag is already running, so a second pointer cannot take
            // over, and when dragging is switched off.
            if (state == STATE_DRAGGING || !draggable) {
                return false;
            }
            // In the expanded state, a touch that began on the scrolling child goes to the content
            // while it can scroll towards its top. The list scrolls back first, and only then is
            // the sheet dragged down.
            if (state == STATE_EXPANDED && activePointerId == pointerId) {
                View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
                if (scroll != null && scroll.canScrollVertically(-1)) {
                    return false;
                }
            }
            // Only the sheet itself is captured, never another child of the parent.
            return viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onViewLayoutChanged(changedView, top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is mapped. The end is handled by onViewReleased, which
            // settles the sheet and so sets the next state.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateValue(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            MaterialBottomSheetBehavior.this.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top between the expanded offset and the collapsed offset, or parentHeight
            // when hideable. With expanded 400 and collapsed 1700 and the sheet not hideable, a
            // drag to 1900 stays at 1700 and a drag to 300 stays at 400.
            int max = hideable ? parentHeight : getCollapsedOffset();
            return Math.max(getExpandedOffset(), Math.min(top, max));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return hideable ? parentHeight : getCollapsedOffset();
        }

        @Override
        public void onSettlePosition(int y) {
            // Moves the sheet by the difference to its current top and reports the new position to
            // the slide callbacks.
            V view = viewRef == null ? null : viewRef.get();
            if (view != null) {
                ViewCompat.offsetTopAndBottom(view, y - view.getTop());
                onViewLayoutChanged(view, view.getTop());
            }
        }
    };

    public MaterialBottomSheetBehavior() {
    }

    /* State */

    public int getState() {
        return state;
    }

    /**
     * Moves the sheet to the state; hidden only when hideable. Before the sheet is laid out the
     * state is kept for its first layout.
     */
    public void setState(int newState) {
        // While settling, state is STATE_SETTLING, so asking again for the target state does not
        // return here; it restarts the settle towards that target.
        if (newState == state) {
            return;
        }
        if (newState == STATE_HIDDEN && !hideable) {
            return;
        }
        setStateInternal(newState);
    }

    /**
     * Moves the sheet to the state without the checks of setState.
     */
    public void setStateInternal(int newState) {
        V child = viewRef == null ? null : viewRef.get();
        // Without a sheet yet, the value is only recorded and the first layout places the sheet.
        // Dragging and settling have no target position, so they are recorded without moving
        // anything.
        if (child == null || newState == STATE_DRAGGING || newState == STATE_SETTLING) {
            setStateValue(newState);
            return;
        }
        startSettling(child, newState, getTopForState(newState));
    }

    /**
     * Records the state and tells the callbacks; the sheet does not move.
     */
    public void setStateValue(int newState) {
        // Repeating the current state does not notify the callbacks.
        if (state == newState) {
            return;
        }
        state = newState;
        onStateChanged(newState);
    }

    protected void onStateChanged(int newState) {
        // With no sheet the state is still recorded, but no callback is told.
        V view = viewRef == null ? null : viewRef.get();
        if (view == null) {
            return;
        }
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(view, newState);
        }
    }

    /**
     * Settles the sheet at top and then records the state; with no drag helper yet it only
     * records the state.
     */
    public void startSettling(View child, int targetState, int top) {
        // When the helper starts a slide, the state is STATE_SETTLING until the runnable finishes.
        // Otherwise the target state is recorded at once.
        if (viewDragHelper != null && viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateValue(STATE_SETTLING);
            // A new runnable is made only when the sheet view changed; otherwise the posted one
            // just takes the new target.
            if (settleRunnable == null || settleRunnable.view != child) {
                settleRunnable = new SettleRunnable(child, targetState);
            }
            settleRunnable.targetState = targetState;
            if (!settleRunnable.isPosted) {
                ViewCompat.postOnAnimation(child, settleRunnable);
                settleRunnable.isPosted = true;
            }
        } else {
            // With no drag helper yet but a parent present, the sheet jumps straight to top. With
            // a helper that did not start a slide, nothing is moved here.
            if (viewDragHelper == null && child.getParent() != null) {
                ViewCompat.offsetTopAndBottom(child, top - child.getTop());
                onViewLayoutChanged(child, child.getTop());
            }
            setStateValue(targetState);
        }
    }

    protected int getTopForState(int forState) {
        switch (forState) {
            case STATE_EXPANDED:
                return getExpandedOffset();
            case STATE_HALF_EXPANDED:
                return Math.max(getExpandedOffset(), (int) (parentHeight * (1 - halfExpandedRatio)));
            case STATE_HIDDEN:
                // A top of parentHeight puts the sheet's top edge at the parent's bottom edge.
                return parentHeight;
            default:
                return getCollapsedOffset();
        }
    }

    /* Sizes */

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public int getPeekHeight() {
        return peekHeightValue;
    }

    /**
     * Only a collapsed sheet is laid out again, because the peek decides only that position. In
     * other states the new peek applies at the next layout or settle.
     */
    public void setPeekHeight(int peekHeight) {
        this.peekHeightValue = peekHeight;
        V view = viewRef == null ? null : viewRef.get();
        if (view != null && state == STATE_COLLAPSED) {
            view.requestLayout();
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean getTapToDismiss() {
        return isDismissible;
    }

    public void setFitToContents(boolean fitToContents) {
        this.isFitToContents = fitToContents;
    }

    public int getExpandedOffset() {
        // With parent 2000, child 1200 and minOffset 0 this gives 800. A 2500 px child gives 0,
        // the minOffset.
        return isFitToContents ? Math.max(minOffset, parentHeight - childHeight) : minOffset;
    }

    /**
     * With peek 300 and parent 2000 this gives 1700. When fitted to contents a 200 px child
     * expands to 1800, so collapsed becomes 1800 and is never above expanded. An auto peek with
     * minOffset 0 makes collapsed equal to expanded.
     */
    protected int getCollapsedOffset() {
        int peek = getPeekHeight();
        if (peek == PEEK_HEIGHT_AUTO) {
            peek = childHeight;
        }
        int offset = parentHeight - peek;
        return isFitToContents ? Math.max(offset, getExpandedOffset()) : offset;
    }

    /* Callbacks */

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * The sheet moved to top: the callbacks get how far it is between collapsed (0) and expanded
     * (1), going below 0 towards hidden.
     */
    protected void onViewLayoutChanged(View view, int top) {
        int collapsed = getCollapsedOffset();
        int expanded = getExpandedOffset();
        float slideOffset;
        // Below collapsed the offset is measured over the range down to the parent's bottom. With
        // collapsed 1700 and parent 2000, top 1850 gives -0.5. Above it, with expanded 800, top
        // 1250 gives 500/900, about 0.56.
        if (top > collapsed || collapsed == parentHeight) {
            int range = parentHeight - collapsed;
            slideOffset = range == 0 ? -1f : (float) (collapsed - top) / range;
        } else {
            int range = collapsed - expanded;
            // The range is 0 when collapsed equals expanded, for example with an auto peek fitted
            // to contents; the offset is then 1 rather than a division by zero.
            slideOffset = range == 0 ? 1f : (float) (collapsed - top) / range;
        }
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(view, slideOffset);
        }
    }

    /* Hooks */

    protected void setupViewRef(View child) {
        @SuppressWarnings("unchecked")
        V sheet = (V) child;
        viewRef = new WeakReference<>(sheet);
        // Replaces any insets listener the sheet had and returns the insets unchanged, so the
        // sheet's children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(child, (v, insets) -> {
            onInsetsChanged(insets);
            return insets;
        });
    }

    protected void onInsetsChanged(WindowInsetsCompat insets) {
        lastInsets = insets;
    }

    protected ViewDragHelper createViewDragHelper(CoordinatorLayout parent, ViewDragHelper.Callback dragCallback) {
        return new ViewDragHelper(parent.getContext(), parent, dragCallback);
    }

    /**
     * Runs on every ACTION_DOWN seen by onInterceptTouchEvent, restoring settleVelocity to its
     * default.
     */
    protected void resetInitialState() {
        settleVelocity = defaultSettleVelocity;
    }

    protected void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int top = releasedChild.getTop();
        int targetState;
        // Any upward velocity, however small, expands. The hide check comes before the position
        // check, so a hideable sheet flung down far enough hides even when nearer to expanded.
        if (yVelocity < 0) {
            targetState = STATE_EXPANDED;
        } else if (hideable && shouldHide(releasedChild, yVelocity)) {
            targetState = STATE_HIDDEN;
        } else if (yVelocity == 0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            targetState = Math.abs(top - getExpandedOffset()) < Math.abs(top - getCollapsedOffset())
                    ? STATE_EXPANDED : STATE_COLLAPSED;
        } else {
            // A downward release that does not hide always collapses; no release ends
            // half-expanded.
            targetState = STATE_COLLAPSED;
        }
        startSettling(releasedChild, targetState, getTopForState(targetState));
    }

    /**
     * A sheet above collapsed never hides. With collapsed 1700 and parent 2000 the peek is 300. A
     * release at top 1750 with velocity 2000 projects to 1950; 250/300 is about 0.83, so it hides.
     * At velocity 0 it gives 50/300, so it does not. Math.max(1, peek) keeps a zero peek from
     * dividing by zero.
     */
    private boolean shouldHide(View child, float yvel) {
        if (child.getTop() < getCollapsedOffset()) {
            return false;
        }
        int peek = parentHeight - getCollapsedOffset();
        float newTop = child.getTop() + yvel * HIDE_FRICTION;
        return Math.abs(newTop - getCollapsedOffset()) / (float) Math.max(1, peek) > HIDE_THRESHOLD;
    }

    /* CoordinatorLayout.Behavior */

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
        super.onAttachedToLayoutParams(layoutParams);
        // Both are cleared so the next layout builds them again for the new parent.
        viewRef = null;
        viewDragHelper = null;
    }

    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();
        viewRef = null;
        viewDragHelper = null;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Mirrors the parent's fitsSystemWindows onto the sheet when the sheet does not already
        // have it.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        if (viewRef == null || viewRef.get() != child) {
            setupViewRef(child);
        }
        if (viewDragHelper == null) {
            viewDragHelper = createViewDragHelper(parent, dragCallback);
        }
        if (maximumFlingVelocity == 0) {
            maximumFlingVelocity = ViewConfiguration.get(parent.getContext()).getScaledMaximumFlingVelocity();
        }
        // Read before the parent lays the child out at its default place. While dragging or
        // settling, the sheet goes back to where the gesture or animation had it instead of
        // jumping to a state's top.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
        childWidth = child.getWidth();
        childHeight = child.getHeight();
        maxOffset = parentHeight;
        int top;
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            top = savedTop;
        } else {
            top = getTopForState(state);
        }
        // The parent layout just reset the top, so the sheet is offset by the difference to the
        // wanted top.
        ViewCompat.offsetTopAndBottom(child, top - child.getTop());
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onLayout(child);
        }
        // The slide is reported after every layout, so listeners follow size changes as well as
        // moves.
        onViewLayoutChanged(child, child.getTop());
        return true;
    }

    /**
     * Checks the view itself first, then its children in order, depth-first. Returns the first
     * view with nested scrolling enabled or implementing NestedScrollingChild, or null when there
     * is none.
     */
    private View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view) || view instanceof NestedScrollingChild) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrolling = findScrollingChild(group.getChildAt(i));
                if (scrolling != null) {
                    return scrolling;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // A sheet that is not shown ignores the whole gesture until the next down.
        if (!child.isShown()) {
            ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = ViewDragHelper.INVALID_POINTER;
            resetInitialState();
            initialY = (int) event.getY();
            int initialX = (int) event.getX();
            // A gesture starting outside the sheet is not the sheet's.
            ignoreEvents = !parent.isPointInChildBounds(child, initialX, initialY);
            View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
            // The pointer is recorded only when the down is inside the scrolling child.
            if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY)) {
                activePointerId = event.getPointerId(event.getActionIndex());
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activePointerId = ViewDragHelper.INVALID_POINTER;
        }
        if (!ignoreEvents && viewDragHelper != null && viewDragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        // Otherwise a move is taken when it is outside the scrolling child, past the touch slop,
        // and the sheet is not already dragging.
        return action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && state != STATE_DRAGGING
                && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY())
                && viewDragHelper != null && Math.abs(initialY - event.getY()) > viewDragHelper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        // A new down during a drag that is already running, such as one started by nested
        // scrolling, is consumed.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (viewDragHelper != null && !ignoreEvents) {
            viewDragHelper.processTouchEvent(event);
        }
        // When the finger has moved past the slop but the helper has not captured the sheet, it is
        // captured here so the drag starts anyway.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && viewDragHelper != null
                && viewDragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING
                && Math.abs(initialY - event.getY()) > viewDragHelper.getTouchSlop()) {
            viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        return !ignoreEvents;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int axes, int type) {
        lastNestedScrollDy = 0;
        nestedScrolled = false;
        // Only vertical nested scrolls are followed.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                                  int[] consumed, int type) {
        // Scrolls driven by a fling, not a finger, leave the sheet where it is.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        View scrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        if (target != scrollingChild || !draggable) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        // Content scrolling up moves the sheet up first, as far as expanded. From top 900 with
        // expanded 800, dy 150 consumes 100, stops at 800 and leaves 50 for the list.
        if (dy > 0) {
            if (newTop < getExpandedOffset()) {
                consumed[1] = currentTop - getExpandedOffset();
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateValue(STATE_EXPANDED);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateValue(STATE_DRAGGING);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            if (newTop <= getCollapsedOffset() || hideable) {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateValue(STATE_DRAGGING);
            } else {
                consumed[1] = currentTop - getCollapsedOffset();
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateValue(STATE_COLLAPSED);
            }
        }
        onViewLayoutChanged(child, child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        // A scroll ending exactly at expanded needs no settle.
        if (child.getTop() == getExpandedOffset()) {
            setStateValue(STATE_EXPANDED);
            return;
        }
        View scrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        if (target != scrollingChild || !nestedScrolled) {
            return;
        }
        int targetState;
        if (lastNestedScrollDy > 0) {
            targetState = STATE_EXPANDED;
        } else if (hideable && shouldHide(child, 0f) && child.getTop() > getCollapsedOffset()) {
            targetState = STATE_HIDDEN;
        } else if (lastNestedScrollDy == 0) {
            int top = child.getTop();
            targetState = Math.abs(top - getExpandedOffset()) < Math.abs(top - getCollapsedOffset())
                    ? STATE_EXPANDED : STATE_COLLAPSED;
        } else {
            targetState = STATE_COLLAPSED;
        }
        startSettling(child, targetState, getTopForState(targetState));
        nestedScrolled = false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
                                    float velocityX, float velocityY) {
        View scrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        // While the sheet is not expanded, the fling is consumed so the content does not fling
        // under a partly open sheet.
        return target == scrollingChild && state != STATE_EXPANDED;
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new SavedState(super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable savedState) {
        SavedState ss = (SavedState) savedState;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());
        // No gesture or animation survives a restore, so the transient states come back as
        // collapsed.
        if (ss.state == STATE_DRAGGING || ss.state == STATE_SETTLING) {
            state = STATE_COLLAPSED;
        } else {
            state = ss.state;
        }
    }

    /**
     * The state kept over a configuration change.
     */
    protected static class SavedState extends AbsSavedState {
        final int state;

        SavedState(Parcelable superState, int state) {
            // AbsSavedState refuses a null super state, so EMPTY_STATE takes its place.
            super(superState == null ? AbsSavedState.EMPTY_STATE : superState);
            this.state = state;
        }

        /**
         * Reads in the order writeToParcel writes: the super state first, then the state int.
         */
        SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        /**
         * The ClassLoaderCreator form receives the class loader for the super state; the
         * one-argument form passes null.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
