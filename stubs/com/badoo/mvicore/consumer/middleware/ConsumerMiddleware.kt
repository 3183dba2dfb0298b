// Stand-in for MVICore's consumer middleware (com.badoo.mvicore:mvicore, not served): a consumer wrapping another one.
package com.badoo.mvicore.consumer.middleware

import io.reactivex.functions.Consumer

/** Passes each element on to [wrapped]; subclasses look at elements on their way (logging, …). */
open class ConsumerMiddleware<T>(val wrapped: Consumer<T>) : Consumer<T> {

    override fun accept(t: T) {
        wrapped.accept(t)
    }
}
