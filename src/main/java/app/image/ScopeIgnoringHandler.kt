/*
 * Takes a TextLayoutResult and discards it, doing nothing on each layout.
 */
package app.image

import androidx.compose.ui.text.TextLayoutResult

val ScopeIgnoringHandler: (TextLayoutResult) -> Unit = {}
