/*
 * Runs one of many composable bodies chosen by kind, feeding it the three stored arguments and
 * flags. X receives a composer and a changed Int and hands them to invokeContent, whose when on
 * kind casts arg1 to arg3 to the types that body needs. Most kinds forward straight to another
 * function with qy.k_2.T(flags or 1). Kinds 5, 6, 7, 10 and 20 first test changed and may return
 * early. Kinds 5 and 7 build a layout node inline by opening composer groups, setting node values
 * and closing the groups in order.
 */
package app.compose

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.f3_2
import com.stripe.android.financialconnections.domain.OauthPrepane
import com.stripe.android.financialconnections.exception.AccountNumberRetrievalError
import com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError
import com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.model.DataAccessNotice
import com.stripe.android.financialconnections.model.LegalDetailsNotice
import j0.j3_2
import kotlin.jvm.internal.Lambda
import app.compose.b3_2

// One lambda class shared by many composable bodies; kind picks the body to run.
class ContentLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val flags: Int,
    val kind: Int,
) : Lambda<Any?>(2), ws.n_2 {

    /**
     * Swaps the first two parameters, so padding becomes arg1 and state becomes arg2. This matches
     * the casts in kind 7, which this constructor always selects.
     */
    constructor(
        state: j0.m1_2?,
        padding: x.c1_2?,
        content: ws.n_2?,
        flags: Int,
    ) : this(padding, state, content, flags, 7)

    /**
     * Each branch casts the stored arguments with as. Constructing with the wrong types for a kind
     * therefore fails here with ClassCastException, not at construction.
     */
    fun invokeContent(composer: j0.j_2, changed: Int) {
        val emptyModifier = u0.j_2.y

        when (kind) {
            0 -> {
                // flags or 1 sets bit 0 before qy.k_2.T, so flags 6 becomes 7 and an odd value
                // stays the same.
                wo.n_2.e(
                    arg1 as w.m_2,
                    arg2 as j0.m1_2,
                    arg3 as Map<*, *>,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            1 -> {
                bi.e_2.c(
                    arg1 as a0.d0_2,
                    arg2 as a0.s_2,
                    arg3 as m1.o1_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            2 -> {
                (arg1 as a0.p0_2).e(
                    arg2,
                    arg3 as ws.n_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            3 -> {
                kotlin.jvm.internal.l_2.d(
                    arg1 as u0.m_2,
                    arg2 as f0.a0_2,
                    arg3 as ws.n_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            4 -> {
                g0.g_2.a(
                    arg1 as x.y_2,
                    arg2 as ws.n_2,
                    arg3 as ws.n_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            // The test keeps bits 0, 1 and 3 of changed. Values 2 and 6 both give 2 and may skip,
            // while 3 or 10 gives 3 or 10 and always runs.
            5 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as j0.a0_2
                    if (skipComposer.A()) {
                        skipComposer.U()
                        return
                    }
                }
                val firstSlot = arg1 as ws.n_2?
                val secondSlot = arg2 as ws.n_2?
                val content = arg3 as ws.n_2
                val impl = composer as j0.a0_2
                // Opens a group, then builds the measure policy through x.x_2.a from x.j_2.c and
                // u0.a_2.n.
                impl.b0(-483455358)
                val arrangement = x.j_2.c
                val measurePolicy = x.x_2.a(arrangement, u0.a_2.n, composer)
                impl.b0(-1323940314)
                // Three composer locals are read here and later set on the node through qy.k_2.N
                // with the matching o1.h_2 setters.
                val density = impl.l(androidx.compose.ui.platform.r1_2.e) as g2.c_2
                val layoutDirection = impl.l(androidx.compose.ui.platform.r1_2.k) as g2.q_2
                val viewConfiguration = impl.l(androidx.compose.ui.platform.r1_2.p) as f3_2
                val nodeFactory = o1.h_2.b
                val modifierContent = androidx.compose.ui.layout.a_2.k(emptyModifier)
                // The rest runs only when impl.a is a j0.d_2. Otherwise qy.k_2.B() is called and a
                // NullPointerException is thrown.
                if (impl.a !is j0.d_2) {
                    qy.k_2.B()
                    throw NullPointerException()
                }
                impl.e0()
                // impl.L chooses between creating a node from nodeFactory through m and calling
                // p0. Both paths reach the same N calls.
                if (impl.L) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                impl.x = false
                qy.k_2.N(composer, measurePolicy, o1.h_2.e)
                qy.k_2.N(composer, density, o1.h_2.d)
                qy.k_2.N(composer, layoutDirection, o1.h_2.f)
                qy.k_2.N(composer, viewConfiguration, o1.h_2.g)
                impl.s()
                // The modifier content runs with a j0.q2_2 wrapping the composer, after s() and
                // before the next group opens.
                modifierContent.r(j0.q2_2(composer), composer, 0)
                impl.b0(2058660585)
                // A null first or second slot passes null. A present slot is wrapped by h0.X with
                // its own key and a g0.b_2 carrying flags, with 1 or 3 as the last argument.
                g0.g_2.a(
                    x.z_2.a,
                    if (firstSlot != null) kotlinx.coroutines.h0.X(composer, 620104160, g0.b_2(firstSlot, flags, 1)) else null,
                    if (secondSlot != null) kotlinx.coroutines.h0.X(composer, 1965858367, g0.b_2(secondSlot, flags, 3)) else null,
                    composer,
                    6,
                )
                // content sees only bits 1 to 3 of flags, so flags 0x1F passes 0xE.
                content.X(composer, flags and 0xe)
                // These four closing calls match the three b0 calls and e0 opened above, with true
                // in the second one. Any added or removed opening step needs a matching change
                // here.
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
            }

            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as j0.a0_2
                    if (skipComposer.A()) {
                        skipComposer.U()
                        return
                    }
                }
                // Provides one value built from the z0.y_2 inside the j3_2 in arg1. It then runs
                // arg3 with arg2 and flags through g0.p_2, wrapped by h0.X, and passes 56 as the
                // last argument.
                qy.k_2.a(
                    arrayOf<j0.z1_2>(g0.l0_2.a.b(z0.y_2.d(((arg1 as j3_2).value as z0.y_2).a))),
                    kotlinx.coroutines.h0.X(composer, -1699085201, g0.p_2(arg2 as x.c1_2, arg3 as ws.o_2, flags, 3)),
                    composer,
                    56,
                )
            }

            7 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as j0.a0_2
                    if (skipComposer.A()) {
                        skipComposer.U()
                        return
                    }
                }
                // The modifier chain is built before any group opens. It is tagged border, then
                // passed to draw.a_2.f with s.q_2 built from the size in the state in arg2 and the
                // padding in arg1.
                val borderModifier = androidx.compose.ui.layout.a_2.j(emptyModifier, "border")
                val size = ((arg2 as j0.m1_2).value as y0.k_2).a
                val padding = arg1 as x.c1_2
                val cutoutModifier = androidx.compose.ui.draw.a_2.f(borderModifier, s.q_2(size, padding, 4))
                val content = arg3 as ws.n_2?
                val impl = composer as j0.a0_2
                impl.b0(733328855)
                // Node setup follows the same steps as kind 5, but with x.q_2.c over u0.a_2.b and
                // true, and with the cutout modifier as content.
                val measurePolicy = x.q_2.c(u0.a_2.b, true, composer)
                impl.b0(-1323940314)
                val density = impl.l(androidx.compose.ui.platform.r1_2.e) as g2.c_2
                val layoutDirection = impl.l(androidx.compose.ui.platform.r1_2.k) as g2.q_2
                val viewConfiguration = impl.l(androidx.compose.ui.platform.r1_2.p) as f3_2
                val nodeFactory = o1.h_2.b
                val modifierContent = androidx.compose.ui.layout.a_2.k(cutoutModifier)
                if (impl.a !is j0.d_2) {
                    qy.k_2.B()
                    throw NullPointerException()
                }
                impl.e0()
                if (impl.L) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                impl.x = false
                qy.k_2.N(composer, measurePolicy, o1.h_2.e)
                qy.k_2.N(composer, density, o1.h_2.d)
                qy.k_2.N(composer, layoutDirection, o1.h_2.f)
                qy.k_2.N(composer, viewConfiguration, o1.h_2.g)
                impl.s()
                modifierContent.r(j0.q2_2(composer), composer, 0)
                impl.b0(2058660585)
                impl.b0(1661576453)
                // A null content skips only this call; the node is still created and the groups
                // are still closed.
                if (content != null) {
                    // content gets bits 13 to 15 of flags moved down, so flags 0x6000 shifts to 6
                    // and passes 6.
                    content.X(composer, (flags shr 12) and 0xe)
                }
                // The closing sequence goes through ni.j_2.r with false, false, true, false, the
                // same order kind 5 passes to its four t calls. One more t(false) follows for the
                // fifth opening step.
                ni.j_2.r(impl, false, false, true, false)
                impl.t(false)
            }

            // Unlike most kinds, 8 and 12 pass flags or 1 without qy.k_2.T.
            8 -> {
                (arg1 as q0.b_2).b(arg2, arg3, composer, flags or 1)
            }

            9 -> {
                (arg1 as r0.k_2).e(
                    arg2,
                    arg3 as ws.n_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            10 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as j0.a0_2
                    if (skipComposer.A()) {
                        skipComposer.U()
                        return
                    }
                }
                // The last argument keeps bits 4 to 6 of flags moved up by three and adds 0x48, so
                // flags 16 gives 128, then 200.
                androidx.compose.ui.platform.r1_2.a(
                    arg1 as AndroidComposeView,
                    arg2 as androidx.compose.ui.platform.j1_2,
                    arg3 as ws.n_2,
                    composer,
                    ((flags shl 3) and 0x380) or 0x48,
                )
            }

            11 -> {
                // Kinds 10 and 11 call r1_2.a with different argument types, and 11 does not test
                // changed first.
                androidx.compose.ui.platform.r1_2.a(
                    arg1 as o1.a2_2,
                    arg2 as androidx.compose.ui.platform.z2_2,
                    arg3 as ws.n_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            12 -> {
                ii.k_2.o(
                    arg1 as i4.p_2,
                    arg2 as r0.e_2,
                    arg3 as ws.n_2,
                    composer,
                    flags or 1,
                )
            }

            13 -> {
                lj.l_2.z(
                    arg1 as List<*>,
                    arg2 as Set<*>,
                    arg3 as ws.k_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            14 -> {
                ui.o_2.j(
                    arg1 as nn.o0_2,
                    arg2 as ws.a_2,
                    arg3 as ws.a_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            15 -> {
                // Kinds 15 to 17 each pass one error type, with two ws.a_2 values, to a different
                // dt.f0_2 function.
                dt.f0_2.a(
                    arg1 as AccountNumberRetrievalError,
                    arg2 as ws.a_2,
                    arg3 as ws.a_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            16 -> {
                dt.f0_2.o(
                    arg1 as InstitutionPlannedDowntimeError,
                    arg2 as ws.a_2,
                    arg3 as ws.a_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            17 -> {
                dt.f0_2.q(
                    arg1 as InstitutionUnplannedDowntimeError,
                    arg2 as ws.a_2,
                    arg3 as ws.a_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            18 -> {
                e0.o1_2.f(
                    arg1 as DataAccessNotice,
                    arg2 as ws.k_2,
                    arg3 as ws.a_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            19 -> {
                e0.o1_2.j(
                    arg1 as LegalDetailsNotice,
                    arg2 as ws.k_2,
                    arg3 as ws.a_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            20 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as j0.a0_2
                    if (skipComposer.A()) {
                        skipComposer.U()
                        return
                    }
                }
                val impl = composer as j0.a0_2
                // When paneState.c is true, the value is true without reading nn.h0.b. Otherwise
                // the local is read inside this group.
                impl.b0(-236494333)
                val paneState = arg1 as sm.j_2
                val value = if (paneState.c) {
                    true
                } else {
                    impl.l(nn.h0.b) as Boolean
                }
                impl.t(false)
                // Only bits 13 to 15 of flags reach ii.k_2.j, placed at bits 10 to 12, so flags
                // 0x2000 gives 0x400. impl is the same object as composer.
                ii.k_2.j(
                    value,
                    ii.k_2.n0(arg2 as b3_2),
                    false,
                    arg3 as ws.a_2,
                    impl,
                    (flags shr 3) and 0x1c00,
                    4,
                )
            }

            21 -> {
                lj.l_2.k(
                    arg1 as u0.m_2,
                    arg2 as j8.c_2,
                    arg3 as ws.n_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            22 -> {
                ii.k_2.q(
                    arg1 as NetworkingLinkVerificationState,
                    arg2 as ws.a_2,
                    arg3 as ws.k_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            23 -> {
                ii.k_2.B(
                    arg1 as j8.c_2,
                    arg2 as b3_2,
                    arg3 as an.h_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            24 -> {
                com.stripe.android.financialconnections.features.partnerauth.b_2.c(
                    arg1 as ws.a_2,
                    arg2 as OauthPrepane,
                    arg3 as ws.k_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            25 -> {
                e0.o1_2.o(
                    arg1 as j8.c_2,
                    arg2 as ws.a_2,
                    arg3 as ws.k_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            // Kinds 26 to 28 and every other value, negative ones included, call c on an ep type
            // with the same np.u_2 and u0.m_2 arguments.
            26 -> {
                (arg1 as ep.a_2).c(
                    arg2 as np.u_2,
                    arg3 as u0.m_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            27 -> {
                (arg1 as ep.b_2).c(
                    arg2 as np.u_2,
                    arg3 as u0.m_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            28 -> {
                (arg1 as ep.c_2).c(
                    arg2 as np.u_2,
                    arg3 as u0.m_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }

            else -> {
                (arg1 as ep.f_2).c(
                    arg2 as np.u_2,
                    arg3 as u0.m_2,
                    composer,
                    qy.k_2.T(flags or 1),
                )
            }
        }
    }

    override fun X(p1: Any?, p2: Any?): Any? {
        // changed comes from p2 as any Number cut to Int, and the result is always ls.j0_2.a.
        invokeContent(p1 as j0.j_2, (p2 as Number).toInt())
        return ls.j0_2.a
    }
}
