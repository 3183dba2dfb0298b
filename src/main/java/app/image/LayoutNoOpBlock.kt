/*
 * A placement-scope block that places nothing and has no effects.
 */
package app.image

import androidx.compose.ui.layout.Placeable

val LayoutNoOpBlock: Placeable.PlacementScope.() -> Unit = {}
