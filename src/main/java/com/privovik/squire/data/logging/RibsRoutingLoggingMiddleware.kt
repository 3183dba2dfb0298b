package com.privovik.squire.data.logging

import com.badoo.mvicore.consumer.middleware.ConsumerMiddleware
import io.reactivex.functions.Consumer

/**
 * Tells each element handed to the wrapped consumer (a RIB's routing input) to log, then passes it on.
 */
class RibsRoutingLoggingMiddleware(
    consumer: Consumer<Any>,
    private val log: (String) -> Unit
) : ConsumerMiddleware<Any>(consumer) {

    private val target = consumer.javaClass.simpleName

    override fun accept(t: Any) {
        log("$target: $t")
        super.accept(t)
    }
}
