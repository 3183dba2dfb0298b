/*
 * Maps each emitted state through a selector function that is read from a Compose State on every
 * emission, so a changed selector applies from the next value on. The result is then forwarded
 * downstream.
 */
package app.state

import androidx.compose.runtime.State
import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.flow.FlowCollector

class LazyMappedStateCollector(
	val downstream: FlowCollector<Any?>,
	val selectorProvider: State<*>,
) : FlowCollector<MavericksState> {
	override suspend fun emit(value: MavericksState) {
		((selectorProvider.value) as (MavericksState) -> Any?)(value).also { downstream.emit(it) }
	}
}
