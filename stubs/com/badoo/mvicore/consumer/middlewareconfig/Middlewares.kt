// Stand-in for MVICore's middleware configuration (com.badoo.mvicore:mvicore, not served): which middlewares wrap
// which consumers of a Binder's connections.
package com.badoo.mvicore.consumer.middlewareconfig

import com.badoo.mvicore.consumer.middleware.ConsumerMiddleware
import io.reactivex.functions.Consumer

/** Tells whether the consumer [target] of a connection named [name] gets wrapped. */
fun interface WrappingCondition {
    fun shouldWrap(target: Any, name: String?, standalone: Boolean): Boolean
}

/** The middlewares [factories] make, wrapped around a consumer when [condition] holds. */
class MiddlewareConfiguration(
    private val condition: WrappingCondition,
    private val factories: List<(Consumer<Any>) -> ConsumerMiddleware<Any>>
) {
    fun <T> applyOn(consumer: Consumer<T>, name: String?, standalone: Boolean): Consumer<T> {
        if (!condition.shouldWrap(consumer, name, standalone)) return consumer
        @Suppress("UNCHECKED_CAST")
        return factories.fold(consumer as Consumer<Any>) { wrapped, factory -> factory(wrapped) } as Consumer<T>
    }
}

/** The configurations the app registers; Binder wraps each connection's consumer with them. */
object Middlewares {
    val configurations: MutableList<MiddlewareConfiguration> = mutableListOf()

    fun <T> wrap(consumer: Consumer<T>, name: String?): Consumer<T> =
        configurations.fold(consumer) { wrapped, config -> config.applyOn(wrapped, name, false) }
}
