// Stand-in (library-side names): the names the decompiled toggle transition spec
// (app/ui/glue/TransitionFloatSpec.kt) uses for animation-core's classes: the transition segment
// between two toggle states, and the snap spec.
package app.dispatch

import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.state.ToggleableState

typealias AnimateFloatScope = Transition.Segment<ToggleableState>
typealias FloatSpec = SnapSpec<Float>
