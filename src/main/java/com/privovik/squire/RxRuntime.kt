/*
 * Concrete Disposable runtime that holds two relays and an engine object. isDisposed reads the
 * engine's flag and dispose disposes the engine, so the runtime's lifecycle is exactly the
 * engine's.
 */
package com.privovik.squire

import reactive.Scheduler

import schedulers.SchedulerProvider

import disposables.AddAnimationRunnable
import disposables.Disposable

import relays.Relay

class RxRuntime<Msg : Any, State : Any, Eff : Any>(
    updateScheduler: Scheduler = SchedulerProvider.defaultScheduler(),
    renderScheduler: Scheduler = SchedulerProvider.defaultScheduler()
) : Runtime<Msg, State, Eff>(), Disposable {
    private val messages = Relay()
    private val effects = Relay()
    private val engine = AddAnimationRunnable()

    override fun isDisposed(): Boolean = engine.disposed

    override fun dispose(): Unit =
        engine.dispose()
}
