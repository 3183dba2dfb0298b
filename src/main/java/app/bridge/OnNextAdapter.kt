/*
 * Wraps an EventSink as a one-argument function that passes each Event to its onNext. The
 * remaining overrides describe that target for Kotlin reflection.
 */
package app.bridge

import event.Event
import eventbus.EventSink
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference to [EventSink.onNext].
 */
class OnNextAdapter(target: EventSink) : FunctionReference(1, target), Function1<Event, Unit> {

    /**
     * receiver is the constructor's target, cast back to EventSink.
     */
    override fun invoke(p1: Event) {
        (receiver as EventSink).onNext(p1)
    }

    override val name: String
        get() = "onNext"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventSink::class.java)

    override fun getSignature(): String = "onNext(Ljava/lang/Object;)V"
}
