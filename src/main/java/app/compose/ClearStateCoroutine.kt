/*
 * Clears the w.d_2 held in stateHolder. When registry is non-null, it first sends a w.e_2 built
 * from that value through registry's a. k runs as a resumable state machine. Label 0 does the
 * work; if the send returns COROUTINE_SUSPENDED, label 1 finishes the clear on the next k call.
 */
package app.compose

class ClearStateCoroutine(
    val registry: w.m_2?,
    val stateHolder: j0.m1_2,
    continuation: ps.d_2?,
) :
    rs.j_2(2, continuation), ws.n_2 {
    /**
     * Keeps the holder across a suspension. It is set together with label 1 just before the send,
     * so branch 1 can reach it.
     */
    var saved: j0.m1_2? = null
    var label: Int = 0

    override fun b(value: Any?, continuation: ps.d_2?): ps.d_2 {
        return ClearStateCoroutine(registry, stateHolder, continuation)
    }

    override fun X(p1: Any?, p2: Any?): Any? {
        return (b(
            p1 as kotlinx.coroutines.g0_2,
            p2 as ps.d_2,
        ) as ClearStateCoroutine).k(ls.j0_2.a)
    }

    override fun k(result: Any?): Any? {
        val coroutineSuspended = qs.a_2.COROUTINE_SUSPENDED
        val holder: j0.m1_2
        when (label) {
            0 -> {
                nr.c_2.z0(result)
                holder = stateHolder
                val value = holder.value as w.d_2?
                if (value != null) {
                    // Release the pending press before clearing it.
                    val release = w.e_2(value)
                    val source: w.m_2? = registry
                    if (source != null) {
                        saved = holder
                        label = 1
                        // If the send does not suspend, the holder is cleared at once below. A
                        // null value skips everything, and a null registry skips only the send.
                        if ((source as w.n_2).a(release, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    holder.value = null
                }
            }

            1 -> {
                holder = saved!!
                nr.c_2.z0(result)
                holder.value = null
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return ls.j0_2.a
    }
}
