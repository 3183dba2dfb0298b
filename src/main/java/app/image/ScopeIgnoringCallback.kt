/*
 * A text-layout callback that ignores the TextLayoutResult it receives.
 */
package app.image

import androidx.compose.ui.text.TextLayoutResult

val ScopeIgnoringCallback: (TextLayoutResult) -> Unit = {}
