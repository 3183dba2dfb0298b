/*
 * Picks the float animation spec for a toggle state transition by reading the scope's initial and
 * target states inside a replaceable group. As an object, it is one shared instance that holds no
 * state.
 */
package app.ui.glue

import app.dispatch.AnimateFloatScope
import app.dispatch.FloatSpec
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.ui.state.ToggleableState as SwitchState

// Float animation spec for a toggle transition: FloatSpec(0) when starting from Off,
// FloatSpec(100) when heading to Off, otherwise tween(100).
@Suppress("FunctionName", "UNUSED_PARAMETER")
object TransitionFloatSpec : Lambda<Any>(3), Function3<AnimateFloatScope, Composer, Int, Any> {

    override fun invoke(
        scope: AnimateFloatScope,
        composer: Composer,
        changed: Int,
    ): Any {
        val runtimeComposer = composer as RuntimeComposer
        runtimeComposer.startReplaceableGroup(1075283605)
        val initial = scope.initialState
        val off = SwitchState.Off
        // The initial state is checked first, so Off to Off yields FloatSpec(0). Only a start
        // other than Off that heads to Off yields FloatSpec(100), and On to Indeterminate yields a
        // 100 ms tween.
        val spec = if (initial == off)
            FloatSpec(0)
        else if (scope.targetState == off)
            FloatSpec(100)
        else
            tween<Float>(100)
        runtimeComposer.endReplaceableGroup()
        return spec
    }
}
