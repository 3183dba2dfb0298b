/*
 * Stand-in for material-ripple's RippleTheme (see Ripple.kt): the colour and alphas of ripples, which Compose
 * Material 3's theme provides through LocalRippleTheme. Composable members carry the composer arguments the Compose
 * compiler adds.
 */
package androidx.compose.material.ripple

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

interface RippleTheme {
    fun defaultColor(composer: Composer, changed: Int): Color
    fun rippleAlpha(composer: Composer, changed: Int): RippleAlpha
}

val LocalRippleTheme: ProvidableCompositionLocal<RippleTheme> =
    staticCompositionLocalOf { error("no RippleTheme provided") }
