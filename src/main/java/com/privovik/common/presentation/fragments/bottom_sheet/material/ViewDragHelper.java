/*
 * Drags one child of a parent view vertically and settles it at a given position, for the bottom
 * sheet. Like AndroidX's helper, but the settle duration is kept between minSettleDuration and
 * maxSettleDuration, the settle curve comes from getSettleInterpolator(), and the scroller, the
 * callback and the drag state are open to the sheet's behavior.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

/**
 * One instance serves one parent and holds at most one captured view. dragState passes through
 * setDragState, which is the only place the callback hears of state changes. Movement is vertical
 * only; x never changes.
 */
public class ViewDragHelper {
    public static final int INVALID_POINTER = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    /**
     * Told what the helper does with the dragged view; the behavior decides where it may go.
     */
    public abstract static class Callback {
        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewCaptured(View capturedChild, int activePointerId) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        /**
         * Decides whether a touch may take hold of the child; when it returns false, the view is
         * not captured.
         */
        public abstract boolean tryCaptureView(View child, int pointerId);

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        /**
         * The default returns the current top, so a drag moves nothing unless a subclass overrides
         * this.
         */
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        /**
         * With the default 0, shouldInterceptTouchEvent never captures. settleDuration uses it as
         * the distance scale, floored at 1.
         */
        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        /**
         * A settle was cut short and the view stands at y.
         */
        public void onSettlePosition(int y) {
        }
    }

    public final Callback callback;
    /**
     * Bounds in milliseconds for every settle duration computed by settleDuration.
     */
    public int minSettleDuration = 200;
    public int maxSettleDuration = 600;

    private final ViewGroup parentView;
    private final Context context;
    private final int touchSlop;
    /**
     * Upper cap in pixels per second for velocityY().
     */
    private final float maxVelocity;
    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private View capturedView;
    private int dragState = STATE_IDLE;
    private int activePointerId = INVALID_POINTER;
    /**
     * initialY is the y of ACTION_DOWN, used for slop checks and for locating the touched child.
     * lastY is the previous event's y, used for per-move deltas.
     */
    private float initialY;
    private float lastY;

    public ViewDragHelper(Context context, ViewGroup forParent, Callback callback) {
        this.context = context;
        this.parentView = forParent;
        this.callback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public Interpolator getSettleInterpolator() {
        // A new instance is made on each call; getScroller calls it once.
        return new DecelerateInterpolator();
    }

    /**
     * Made on first use, so a subclass's interpolator is in place by then.
     */
    public OverScroller getScroller() {
        if (scroller == null) {
            scroller = new OverScroller(context, getSettleInterpolator());
        }
        return scroller;
    }

    public int getViewDragState() {
        return dragState;
    }

    public int getTouchSlop() {
        return touchSlop;
    }

    public View getCapturedView() {
        return capturedView;
    }

    /**
     * Callbacks fire only on a real change. Going idle clears capturedView, so getCapturedView is
     * null after a settle or release ends.
     */
    public void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            if (state == STATE_IDLE) {
                capturedView = null;
            }
        }
    }

    /**
     * Forgets the pointer and the velocity samples but keeps dragState and capturedView.
     */
    public void cancel() {
        activePointerId = INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Stops a drag or a settle where it is; a settle jumps to its end.
     */
    public void abort() {
        cancel();
        if (dragState == STATE_SETTLING && capturedView != null) {
            OverScroller s = getScroller();
            int oldY = s.getCurrY();
            // abortAnimation moves the scroller to its final Y. The view is then offset there, and
            // the callback gets the jump as dy.
            s.abortAnimation();
            int newY = s.getCurrY();
            ViewCompat.offsetTopAndBottom(capturedView, newY - capturedView.getTop());
            callback.onViewPositionChanged(capturedView, capturedView.getLeft(), newY, 0, newY - oldY);
        }
        setDragState(STATE_IDLE);
    }

    public void captureChildView(View childView, int pointerId) {
        capturedView = childView;
        activePointerId = pointerId;
        // onViewCaptured runs before the state turns DRAGGING, so the callback still sees the
        // previous state during it.
        callback.onViewCaptured(childView, pointerId);
        setDragState(STATE_DRAGGING);
    }

    public boolean isViewUnder(View view, int x, int y) {
        // Bounds are half-open and in the parent's coordinates.
        return view != null && x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    /**
     * Starts moving the view to (left, top); true while a settle is under way (continueSettling
     * must then be called each frame).
     */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        // Clearing the pointer keeps a later touch from matching tryCapture's already-captured
        // shortcut.
        activePointerId = INVALID_POINTER;
        return startSettling(finalTop, 0);
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        // Reads the gesture's velocity tracker, so it must be called while the tracker is alive,
        // for example from onViewReleased, which processTouchEvent runs before cancel().
        return startSettling(finalTop, velocityY());
    }

    private int velocityY() {
        if (velocityTracker == null) {
            return 0;
        }
        // Units of 1000 give pixels per second, capped at ±maxVelocity, and the result is
        // truncated to an int.
        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
        return (int) velocityTracker.getYVelocity();
    }

    private boolean startSettling(int finalTop, int yvel) {
        int startTop = capturedView.getTop();
        int dy = finalTop - startTop;
        // The view is already at the target: no settle starts, the helper goes idle, and false
        // tells the caller not to call continueSettling.
        if (dy == 0) {
            getScroller().abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        getScroller().startScroll(capturedView.getLeft(), startTop, 0, dy, settleDuration(dy, yvel));
        setDragState(STATE_SETTLING);
        return true;
    }

    private int settleDuration(int dy, int yvel) {
        // Flooring at 1 avoids division by zero when the callback reports no range.
        int range = Math.max(1, callback.getViewVerticalDragRange(capturedView));
        int duration;
        if (yvel != 0) {
            // With velocity: dy 300 and yvel 3000 give round(100) × 4 = 400 ms. yvel 1000 gives
            // 1200 ms, which is clamped to 600.
            duration = Math.round(1000f * Math.abs((float) dy / yvel)) * 4;
        } else {
            // Without velocity: dy 300 and range 600 give (1 + 0.5) × 256 = 384 ms. A full-range
            // move gives 512 ms.
            duration = (int) ((1f + (float) Math.abs(dy) / range) * 256);
        }
        return Math.max(minSettleDuration, Math.min(duration, maxSettleDuration));
    }

    /**
     * Moves the settling view one frame on; false once the settle is over.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == STATE_SETTLING && capturedView != null) {
            OverScroller s = getScroller();
            // Advances the scroller to the current time and returns false once the scroll has
            // finished.
            boolean keepGoing = s.computeScrollOffset();
            int y = s.getCurrY();
            int dy = y - capturedView.getTop();
            if (dy != 0) {
                ViewCompat.offsetTopAndBottom(capturedView, dy);
                callback.onViewPositionChanged(capturedView, capturedView.getLeft(), y, 0, dy);
            }
            // Ends the settle as soon as the final Y is reached, even if scroller time remains.
            if (keepGoing && y == s.getFinalY()) {
                s.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                // With deferCallbacks, the idle change and the capturedView reset run in a later
                // message. Until then this method still returns true.
                if (deferCallbacks) {
                    parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            setDragState(STATE_IDLE);
                        }
                    });
                } else {
                    setDragState(STATE_IDLE);
                }
            }
        }
        return dragState == STATE_SETTLING;
    }

    private void track(MotionEvent ev) {
        // Obtained lazily and recycled by cancel(), so each gesture starts with fresh samples.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private boolean tryCapture(View view, int pointerId) {
        // The same view and pointer count as captured again without re-notifying the callback.
        if (view == capturedView && activePointerId == pointerId) {
            return true;
        }
        if (view != null && callback.tryCaptureView(view, pointerId)) {
            captureChildView(view, pointerId);
            return true;
        }
        return false;
    }

    private View findTopChildUnder(int x, int y) {
        // Walking from the last child picks the one drawn on top when children overlap.
        for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
            View child = parentView.getChildAt(i);
            if (isViewUnder(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture resets the pointer and velocity before the DOWN event is tracked as
            // the first sample.
            cancel();
        }
        track(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialY = lastY = ev.getY();
                View toCapture = findTopChildUnder((int) ev.getX(), (int) ev.getY());
                // Touching a view that is settling catches it.
                if (toCapture == capturedView && dragState == STATE_SETTLING) {
                    // Capture sets DRAGGING, so this method returns true and the parent takes the
                    // gesture.
                    tryCapture(toCapture, ev.getPointerId(0));
                }
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                // A negative index means the active pointer is not in this event.
                if (index < 0) {
                    break;
                }
                float y = ev.getY(index);
                float dy = y - initialY;
                // Uses the current x but initialY, so the child is the one under where the gesture
                // began vertically.
                View toCapture = findTopChildUnder((int) ev.getX(index), (int) initialY);
                // Capture needs an idle helper, movement beyond the slop, and a child the callback
                // lets move, with range > 0.
                if (dragState == STATE_IDLE && Math.abs(dy) > touchSlop && toCapture != null
                        && callback.getViewVerticalDragRange(toCapture) > 0) {
                    tryCapture(toCapture, activePointerId);
                }
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
        // True only once a view is being dragged, which tells the parent to intercept.
        return dragState == STATE_DRAGGING;
    }

    public void processTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        track(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialY = lastY = ev.getY();
                // Unlike the intercept path, a DOWN here captures at once, with no slop, if the
                // callback allows it.
                tryCapture(findTopChildUnder((int) ev.getX(), (int) ev.getY()), ev.getPointerId(0));
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float y = ev.getY(index);
                if (dragState == STATE_DRAGGING && capturedView != null) {
                    int dy = (int) (y - lastY);
                    int oldTop = capturedView.getTop();
                    // The callback gives the allowed top; returning oldTop blocks the move.
                    int newTop = callback.clampViewPositionVertical(capturedView, oldTop + dy, dy);
                    if (newTop != oldTop) {
                        ViewCompat.offsetTopAndBottom(capturedView, newTop - oldTop);
                        callback.onViewPositionChanged(capturedView, capturedView.getLeft(), newTop, 0, newTop - oldTop);
                    }
                } else if (Math.abs(y - initialY) > touchSlop) {
                    // Not yet dragging: capture after the slop is passed, with no drag-range check
                    // here.
                    tryCapture(findTopChildUnder((int) ev.getX(index), (int) initialY), activePointerId);
                }
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragState == STATE_DRAGGING) {
                    // Released before cancel() so the velocity tracker still holds the gesture's
                    // samples.
                    release(velocityY());
                }
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == STATE_DRAGGING) {
                    // A cancelled gesture releases with zero velocity.
                    release(0);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * onViewReleased may start a settle, leaving SETTLING, which this method keeps; otherwise the
     * state falls to idle.
     */
    private void release(float yvel) {
        View released = capturedView;
        callback.onViewReleased(released, 0f, yvel);
        // A release that started no settle leaves the helper idle.
        if (dragState == STATE_DRAGGING) {
            setDragState(STATE_IDLE);
        }
    }
}
