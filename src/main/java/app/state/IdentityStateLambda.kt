/*
 * Function object returning its argument unchanged, a no-op state mapping.
 */
package app.state

import com.airbnb.mvrx.MavericksState

internal object IdentityStateLambda : (MavericksState) -> MavericksState {
	override fun invoke(state: MavericksState) = state
}
