/*
 * A semantics block that adds no properties to its receiver.
 */
package app.image

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val SemanticsNoOpBlock: SemanticsPropertyReceiver.() -> Unit = {}
