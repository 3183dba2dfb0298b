// Stand-in for MVICore (com.badoo.mvicore:binder), not served: connects observable sources to consumers.
package com.badoo.mvicore.binder

import com.badoo.mvicore.consumer.middlewareconfig.Middlewares
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** A source, a consumer and what to do in between: a mapping (nulls are dropped) or a whole connector. */
class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: ((ObservableSource<out Out>) -> ObservableSource<out In>)? = null,
    val name: String? = null
)

/** Maps each element with [transformer]; elements it maps to null don't reach the consumer. */
infix fun <Out : Any, In : Any> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(
        from = first,
        to = second,
        connector = { source -> Observable.wrap(source).flatMap { out -> transformer(out)?.let { Observable.just(it) } ?: Observable.empty() } }
    )

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.named(name: String): Connection<Out, In> =
    @Suppress("UNCHECKED_CAST")
    Connection(first, second as Consumer<in In>, null, name)

/**
 * Holds the connections made with [bind]. With a [lifecycle], each connection is live between the
 * lifecycle's begin and end and made again on the next begin; without one, it is live until
 * [dispose].
 */
class Binder(private val lifecycle: BinderLifecycle? = null) : Disposable {

    private val connections = mutableListOf<Connection<*, *>>()
    private val disposables = CompositeDisposable()
    private var active = CompositeDisposable()
    private var live = lifecycle == null

    init {
        lifecycle?.let {
            disposables.add(it.events.subscribe { begin -> if (begin) begin() else end() })
        }
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) {
        @Suppress("UNCHECKED_CAST")
        bind(Connection<T, T>(connection.first, connection.second as Consumer<in T>))
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        connections += connection
        if (live) connect(connection)
    }

    operator fun <T> plusAssign(connection: Pair<ObservableSource<out T>, Consumer<in T>>) = bind(connection)

    operator fun <Out, In> plusAssign(connection: Connection<Out, In>) = bind(connection)

    @Suppress("UNCHECKED_CAST")
    private fun <Out, In> connect(connection: Connection<Out, In>) {
        val source: ObservableSource<out In> = connection.connector?.invoke(connection.from)
            ?: connection.from as ObservableSource<out In>
        val to = Middlewares.wrap(connection.to as Consumer<In>, connection.name)
        active.add(Observable.wrap(source as ObservableSource<In>).subscribe { to.accept(it) })
    }

    private fun begin() {
        if (live) return
        live = true
        connections.forEach { connect(it) }
    }

    private fun end() {
        if (!live) return
        live = false
        active.dispose()
        active = CompositeDisposable()
    }

    override fun dispose() {
        live = false
        active.dispose()
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}

/** When a binder's connections live: true at each begin, false at each end. */
interface BinderLifecycle {
    val events: Observable<Boolean>
}
