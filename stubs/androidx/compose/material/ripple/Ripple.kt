/*
 * Stand-in for Compose's material-ripple (androidx.compose.material:material-ripple, not served here), the members
 * that Compose Material 3's MaterialTheme calls when it sets up its theme (Stripe's card widget draws its brand icon
 * under it): rememberRipple gives the indication clickable elements show when pressed, here one that keeps
 * Indication's default (nothing drawn); RippleAlpha holds the alphas a ripple theme gives for each interaction.
 */
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class RippleAlpha(
    val draggedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
    val pressedAlpha: Float,
)

private object PlainIndication : Indication

/** rememberRipple(bounded, radius, color), with the composer arguments and the defaults mask the compiler adds. */
fun rememberRipple(bounded: Boolean, radius: Dp, color: Color, composer: Composer, changed: Int, defaults: Int): Indication =
    PlainIndication
