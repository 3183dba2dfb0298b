package ui.nav

import androidx.viewbinding.ViewBinding as a_2

/**
 * Shared do-nothing receiver block for places that require a configuration block.
 */
val NoOpLambda: a_2.() -> Unit = {}
