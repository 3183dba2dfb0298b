/*
 * Builds callbacks over a holder and a layout node: two re-run wo.n_2.g with both, and one draws
 * the holder.
 */
package ui.nav

import androidx.compose.ui.platform.AndroidComposeView
import ui.nav.h_2
import m1.d1_2
import m1.w_2
import ui.layout.o0_2

fun relayoutBlock(holder: h_2, layoutNode: o0_2): d1_2.() -> Unit = {
    wo.n_2.g(holder, layoutNode)
}

fun drawBehindLambda(layoutNode: o0_2, holder: h_2): b1.h_2.() -> Unit = {
    val canvas = V().a()
    val owner = layoutNode.F as? AndroidComposeView
    if (owner != null) {
        // Reached only when F is an AndroidComposeView; the cast assumes the canvas from V().a()
        // is a z0.b_2.
        val nativeCanvas = (canvas as z0.b_2).a
        owner.androidViewsHandler
        holder.draw(nativeCanvas)
    }
}

fun relayoutOnPlaced(holder: h_2, layoutNode: o0_2): (w_2) -> Unit = {
    wo.n_2.g(holder, layoutNode)
}
