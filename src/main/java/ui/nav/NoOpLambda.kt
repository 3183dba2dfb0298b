/*
 * Holds a ViewBinding receiver block that does nothing when invoked.
 */
package ui.nav

import androidx.viewbinding.ViewBinding

val NoOpLambda: ViewBinding.() -> Unit = {}
