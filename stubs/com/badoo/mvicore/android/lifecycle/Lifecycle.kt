// Stand-in for MVICore (com.badoo.mvicore:mvicore-android), not served: binders that follow an Android lifecycle.
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.BinderLifecycle
import io.reactivex.Observable

/** Begins at [begin] events and ends at [end] events of [lifecycle]; a destroyed lifecycle ends for good. */
class AndroidBinderLifecycle(
    private val lifecycle: Lifecycle,
    private val begin: Lifecycle.Event,
    private val end: Lifecycle.Event
) : BinderLifecycle {

    override val events: Observable<Boolean> = Observable.create { emitter ->
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = on(Lifecycle.Event.ON_CREATE)
            override fun onStart(owner: LifecycleOwner) = on(Lifecycle.Event.ON_START)
            override fun onResume(owner: LifecycleOwner) = on(Lifecycle.Event.ON_RESUME)
            override fun onPause(owner: LifecycleOwner) = on(Lifecycle.Event.ON_PAUSE)
            override fun onStop(owner: LifecycleOwner) = on(Lifecycle.Event.ON_STOP)
            override fun onDestroy(owner: LifecycleOwner) {
                on(Lifecycle.Event.ON_DESTROY)
                emitter.onComplete()
            }

            private fun on(event: Lifecycle.Event) {
                when (event) {
                    begin -> emitter.onNext(true)
                    end -> emitter.onNext(false)
                    else -> Unit
                }
            }
        }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }
}

private fun Lifecycle.binder(begin: Lifecycle.Event, end: Lifecycle.Event, f: Binder.() -> Unit): Binder =
    Binder(AndroidBinderLifecycle(this, begin, end)).apply(f)

fun Lifecycle.createDestroy(f: Binder.() -> Unit) {
    binder(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_DESTROY, f)
}

fun Lifecycle.startStop(f: Binder.() -> Unit) {
    binder(Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, f)
}

fun Lifecycle.resumePause(f: Binder.() -> Unit) {
    binder(Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, f)
}
