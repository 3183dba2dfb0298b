package ui.nav

import g2.w_2
import ui.nav.h_2
import kotlinx.coroutines.g0_2

// The flag swaps the order of the two values passed to the dispatcher.
fun animateForwardCoroutine(reversed: Boolean, holder: h_2, velocity: Long): suspend g0_2.() -> Unit = {
    if (!reversed) {
        holder.y.a(w_2.c, velocity)
    } else {
        holder.y.a(velocity, w_2.c)
    }
}
