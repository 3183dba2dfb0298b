/*
 * Draws one slot body out of sixteen variants, picked by the switchId fixed at construction, with
 * the same content and changedBits reused by every variant. X is the two-argument entry point: it
 * casts its arguments and calls renderSlot, which branches on switchId. Most variants first check
 * the changed bits so they can return early, then forward content with re-packed flags to a child
 * call. The default variant builds a second PickerSlotLambda with switchId 14 and passes it in as
 * a nested slot, so those two variants work together.
 */
package accountpicker.ui

import com.google.android.gms.internal.measurement.a4_2
import app.ui.glue.y1_2

// One lambda class shared by several slots; switchId picks the body that is rendered.
class PickerSlotLambda(
    @JvmField val content: ws.a_2,
    @JvmField val changedBits: Int,
    @JvmField val switchId: Int,
) : kotlin.jvm.internal.m_2(2), ws.n_2 {

    /**
     * p1 must be the composer and p2 a Number holding the changed bits; the result is always
     * ls.j0_2.a.
     */
    override fun X(
        p1: Any?,
        p2: Any?,
    ): Any {
        renderSlot(p1 as j0.j_2, (p2 as Number).toInt())
        return ls.j0_2.a
    }

    public fun renderSlot(
        composer: j0.j_2?,
        changed: Int
    ) {
        val switchId = this.switchId
        val content = this.content
        val changedBits = this.changedBits
        when (switchId) {
            // Example for the test below: a changed value of 2 can skip, but 3 or 10 cannot,
            // because bits 0 and 3 must be clear and bit 1 set.
            0, 1, 2, 3 -> {
                // Nothing changed and the composer may skip: reuse the previous output.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }

                when (switchId) {
                    0 -> {
                        // Bits 22–24 of changedBits move to 10–12, and 384 is always added;
                        // variant 1 below takes bits 13–15 instead.
                        ii.k_2.j(
                            false,
                            0.0f,
                            false,
                            content,
                            composer,
                            changedBits shr 12 and 7168 or 384,
                            3
                        )
                    }

                    1 ->
                        ii.k_2.j(
                            false,
                            0.0f,
                            false,
                            content,
                            composer,
                            changedBits shr 3 and 7168 or 384,
                            3
                        )

                    // Variants 2 and 3 differ only in which theme color feeds g0.w_2.c and which
                    // rm.h_2 value is passed: o with b here, g with c below.
                    2 -> {
                        val composerImpl = composer as j0.a0_2
                        composerImpl.b0(-2124194779)
                        val theme = composerImpl.l(qn.f_2.e) as qn.b_2
                        composerImpl.t(false)
                        val colors = g0.w_2.c(theme.o, composer, 5)
                        // Bits 4–6 of changedBits become bits 1–3; variant 3 takes bits 7–9
                        // instead.
                        kotlinx.coroutines.h0.D(
                            content,
                            null,
                            false,
                            null,
                            null,
                            colors,
                            rm.h_2.b,
                            composer,
                            0x30000000 or (changedBits shr 3 and 14),
                            382
                        )
                    }

                    else -> {
                        val composerImpl = composer as j0.a0_2
                        composerImpl.b0(-2124194779)
                        val theme = composerImpl.l(qn.f_2.e) as qn.b_2
                        composerImpl.t(false)
                        val colors = g0.w_2.c(theme.g, composer, 5)
                        kotlinx.coroutines.h0.D(
                            content,
                            null,
                            false,
                            null,
                            null,
                            colors,
                            rm.h_2.c,
                            composer,
                            0x30000000 or (changedBits shr 6 and 14),
                            382
                        )
                    }
                }
            }

            // Variants 4, 5, 6 and 13 have no early skip and pass changedBits with bit 0 forced on
            // to qy.k_2.T, e.g. 0 becomes T(1).
            4 -> dt.f0_2.p(content, composer, qy.k_2.T(changedBits or 1))
            5 -> lj.l_2.I(content, composer, qy.k_2.T(changedBits or 1))
            6 -> um.k_2.d(content, composer, qy.k_2.T(changedBits or 1))
            // Variant 7 shifts bits 4–6 up to 10–12, while variant 8 keeps bits 10–12 in place;
            // both add 384.
            7, 8 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                when (switchId) {
                    7 -> {
                        ii.k_2.j(
                            false,
                            0.0f,
                            false,
                            content,
                            composer,
                            changedBits shl 6 and 7168 or 384,
                            3
                        )
                    }

                    else ->
                        ii.k_2.j(
                            false,
                            0.0f,
                            false,
                            content,
                            composer,
                            changedBits and 7168 or 384,
                            3
                        )
                }
            }

            // Variants 9–10 and 11–12 have identical bodies: 9 and 11 pass true as the third
            // argument and add 384, while 10 and 12 pass false, leave out 384 and use 7 as the
            // final argument.
            9, 10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                when (switchId) {
                    9 -> {
                        ii.k_2.j(
                            false,
                            0.0f,
                            true,
                            content,
                            composer,
                            changedBits shl 6 and 7168 or 384,
                            3
                        )
                    }

                    else ->
                        ii.k_2.j(
                            false,
                            0.0f,
                            false,
                            content,
                            composer,
                            changedBits shl 6 and 7168,
                            7
                        )
                }
            }

            11, 12 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                when (switchId) {
                    11 -> {
                        ii.k_2.j(
                            false,
                            0.0f,
                            true,
                            content,
                            composer,
                            changedBits shl 6 and 7168 or 384,
                            3
                        )
                    }

                    else ->
                        ii.k_2.j(
                            false,
                            0.0f,
                            false,
                            content,
                            composer,
                            changedBits shl 6 and 7168,
                            7
                        )
                }
            }

            // Variant 13 follows the same no-skip pattern as 4–6.
            13 -> a4_2.c(content, composer, qy.k_2.T(changedBits or 1))
            14 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                // Bits 1–3 of changedBits are kept and 24576, meaning bits 13 and 14, is added,
                // along with the fixed c_2.d value.
                y1_2.a(
                    content,
                    null,
                    false,
                    null,
                    com.stripe.android.paymentsheet.paymentdatacollection.polling.c_2.d,
                    composer,
                    changedBits and 14 or 24576,
                    14
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                // Every switchId above 14 lands here; the background read before the call is
                // passed as the fifth argument of g0.t_2.c, next to the fixed c_2.c value.
                val background = ((composer as j0.a0_2).l(g0.h0.a) as g0.g0_2).j()
                // The slot body itself is rendered by the switchId 14 variant.
                g0.t_2.c(
                    com.stripe.android.paymentsheet.paymentdatacollection.polling.c_2.c,
                    null,
                    kotlinx.coroutines.h0.X(
                        composer,
                        -1411609844,
                        PickerSlotLambda(content, changedBits, 14)
                    ),
                    null,
                    background,
                    0L,
                    0,
                    composer,
                    1573254,
                    42
                )
            }
        }
    }
}
