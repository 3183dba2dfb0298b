/*
 * Stand-in for the few members of Compose Material (androidx.compose.material, not served here) that Stripe's card
 * brand icon (CardBrandView in the card widget) reads: the theme's colours (only the colour on surfaces) and the
 * medium content alpha. The icon is drawn under accompanist's Material 3 theme, so no Material (2) theme is set: the
 * colours are the light defaults. Composable getters are written with the composer arguments the Compose compiler
 * adds, as the widget's compiled code calls them.
 */
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The colours of a Material theme; the widget reads only [onSurface]. */
class Colors(val onSurface: Color)

object MaterialTheme {
    @JvmField val `$stable`: Int = 0

    private val light = Colors(onSurface = Color.Black)

    /** MaterialTheme.colors: no Material (2) theme is provided, so the light colours. */
    fun getColors(composer: Composer, changed: Int): Colors = light
}

object ContentAlpha {
    @JvmField val `$stable`: Int = 0

    /** ContentAlpha.medium: the alpha of content of medium emphasis (secondary icons, hints). */
    fun getMedium(composer: Composer, changed: Int): Float = 0.6f
}
