/*
 * Returns a suspend block that, when run, calls c(velocity) on holder.y.
 */
package ui.nav

import ui.nav.h_2
import kotlinx.coroutines.g0_2

fun animateOnceCoroutine(holder: h_2, velocity: Long): suspend g0_2.() -> Unit = {
    holder.y.c(velocity)
}
