package com.privovik.common.trymonad.adapter

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * CallDelegate<In, Out> - helper class for creating Retrofit2 call adapters using delegation.
 *
 * Wraps a proxied `Call<In>` and exposes it as a `Call<Out>`. `clone`, `execute` and `enqueue`
 * are delegated to [cloneDelegate], [executeDelegate] and [enqueueCallback] respectively;
 * `cancel`, `request` and `isCanceled` are forwarded to the proxied call.
 *
 * @property proxy the proxied call used in delegation.
 */
abstract class CallDelegate<In, Out>(protected val proxy: Call<In>) : Call<Out> {
    /**
     * Must return a new delegate around a clone of proxy, so each clone can be executed once on
     * its own.
     */
    abstract fun cloneDelegate(): CallDelegate<In, Out>
    abstract fun enqueueCallback(callback: Callback<Out>)
    /**
     * Runs the proxied call synchronously and converts its Response<In> into a Response<Out>.
     */
    abstract fun executeDelegate(): Response<Out>

    override fun clone(): Call<Out> = cloneDelegate()
    override fun execute(): Response<Out> = executeDelegate()
    /**
     * Cancellation and request state always come from proxy, so cancelling this call cancels the
     * wrapped one.
     */
    override fun cancel() = proxy.cancel()
    override fun request(): Request = proxy.request()
    override fun isCanceled() = proxy.isCanceled
    override fun isExecuted() = proxy.isExecuted
    override fun timeout(): Timeout = proxy.timeout()
    override fun enqueue(callback: Callback<Out>) = enqueueCallback(callback)
}
