/*
 * Replaces the w.d_2 in stateHolder with a new one and then calls delayer, as a resumable state
 * machine over labels 0 to 3. Any existing value is first sent to registry as a w.e_2 and cleared.
 * Then a new w.d_2 is sent, stored in stateHolder, and delayer.a runs. Each send or delay that
 * returns COROUTINE_SUSPENDED returns at once, and the next k call resumes at the label set before
 * it.
 */
package app.compose

class ResetStateCoroutine(
    val stateHolder: j0.m1_2,
    val registry: w.m_2?,
    val delayer: b0.e_2,
    continuation: ps.d_2?,
) :
    rs.j_2(2, continuation), ws.n_2 {
    /**
     * Holds the holder while label is 1 and the new w.d_2 while label is 2. It is cleared before
     * the delay.
     */
    var saved: Any? = null
    var label: Int = 0

    override fun b(value: Any?, continuation: ps.d_2?): ps.d_2 {
        return ResetStateCoroutine(stateHolder, registry, delayer, continuation)
    }

    override fun X(p1: Any?, p2: Any?): Any? {
        return (b(
            p1 as kotlinx.coroutines.g0_2,
            p2 as ps.d_2,
        ) as ResetStateCoroutine).k(ls.j0_2.a)
    }

    override fun k(result: Any?): Any? {
        val coroutineSuspended = qs.a_2.COROUTINE_SUSPENDED
        val source: w.m_2? = registry
        val holder = stateHolder
        // Stays null until the new press has been emitted (resumed at label 2).
        var press: w.d_2? = null
        when (label) {
            0 -> {
                nr.c_2.z0(result)
                val value = holder.value as w.d_2?
                if (value != null) {
                    // Release the previous press before starting a new one.
                    val release = w.e_2(value)
                    if (source != null) {
                        saved = holder
                        label = 1
                        if ((source as w.n_2).a(release, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    holder.value = null
                }
            }

            // After the release send resumes, the holder is cleared and control falls through to
            // send a new w.d_2, just as label 0 does.
            1 -> {
                val pendingHolder = saved as j0.m1_2
                nr.c_2.z0(result)
                pendingHolder.value = null
            }

            2 -> {
                press = saved as w.d_2
                nr.c_2.z0(result)
            }

            3 -> {
                nr.c_2.z0(result)
                return ls.j0_2.a
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // With a null registry nothing is sent, and the new w.d_2 is stored straight away.
        if (press == null) {
            press = w.d_2()
            if (source != null) {
                saved = press
                label = 2
                if ((source as w.n_2).a(press, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
        }

        holder.value = press
        saved = null
        label = 3
        if ((delayer as b0.g_2).a(null, this) == coroutineSuspended) {
            return coroutineSuspended
        }
        return ls.j0_2.a
    }
}
