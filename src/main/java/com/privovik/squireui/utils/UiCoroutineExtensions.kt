/*
 * Suspend functions that turn one-shot Android UI callbacks (an animation ending, the next layout
 * pass, the next pre-draw, a list scroll settling) into points where a coroutine waits. Each
 * registers a listener inside suspendCancellableCoroutine and resumes the coroutine once, when the
 * callback fires. The listener is removed both when the callback fires and when the coroutine is
 * cancelled, so nothing stays registered after the wait ends.
 */
package com.privovik.squireui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.SquireRecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun Animator.awaitEnd() {
    suspendCancellableCoroutine<Unit> {
        it.invokeOnCancellation { cancel() }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the listener before resuming keeps it from firing again if the animator
                // is started later.
                animation.removeListener(this)
                it.resume(Unit)
            }
        })
    }
}

public suspend fun ViewPropertyAnimator.awaitEnd() {
    suspendCancellableCoroutine<Unit> {
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                // A ViewPropertyAnimator holds a single listener that carries over to later
                // animations on the same view, so it is cleared here.
                setListener(null)
                it.resume(Unit)
            }
        }
        // The listener is cleared before cancel(), so the end callback that cancelling raises
        // never reaches this listener.
        it.invokeOnCancellation {
            setListener(null)
            cancel()
        }
        setListener(listener)
    }
}

public suspend fun ViewGroup.awaitNextLayout() {
    suspendCancellableCoroutine<Unit> {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                it.resume(Unit)
            }
        }
        it.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
        addOnLayoutChangeListener(listener)
    }
}

public suspend fun FrameLayout.awaitOnPreDraw() {
    suspendCancellableCoroutine<Unit> {
        // OneShotPreDrawListener removes itself after the first pre-draw; cancelling removes it if
        // no frame has been drawn yet.
        val listener = OneShotPreDrawListener.add(this) { it.resume(Unit) }
        it.invokeOnCancellation { listener.removeListener() }
    }
}

public suspend fun SquireRecyclerView.awaitScrollEnd() {
    // Wait for the next animation frame before checking the scroll state.
    suspendCancellableCoroutine<Unit> {
        // Waiting one animation frame first lets a scroll requested just before this call move
        // scrollState out of idle, so the check below does not return too early.
        val listener = Runnable { it.resume(Unit) }
        it.invokeOnCancellation { removeCallbacks(listener) }
        postOnAnimation(listener)
    }
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        return
    }
    suspendCancellableCoroutine<Unit> {
        val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    it.resume(Unit)
                }
            }
        }
        addOnScrollListener(listener)
        // Cancelling also stops the scroll, so the list is not left moving after the waiter has
        // gone.
        it.invokeOnCancellation {
            stopScroll()
            removeOnScrollListener(listener)
        }
    }
}
