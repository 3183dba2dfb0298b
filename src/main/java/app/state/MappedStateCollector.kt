/*
 * Forwards one property's value from each emitted state to the downstream collector, suspending
 * until it has been handled.
 */
package app.state

import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class MappedStateCollector(
	val downstream: FlowCollector<Any?>,
	val selector: KProperty1<MavericksState, *>,
) : FlowCollector<MavericksState> {
	override suspend fun emit(value: MavericksState) {
		selector.get(value).also { downstream.emit(it) }
	}
}
