/*
 * Runs one of seven bodies chosen by variant when invoked with a Composer. Variants 0, 4 and 5
 * hand the stored composable and changed with bit 0 set to another function. The other variants
 * build a layout node inline: a possible early return, opening calls on the ComposerImpl, a
 * measure policy, then density, layout direction and view configuration read from the composer and
 * stored with node keys. Those variants then call the composable with a scope and derived flags
 * and finish with four t calls. All four inline bodies repeat that sequence in the same order.
 */
package app.ui

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.r1_2
import g2.Density
import g2.LayoutDirection
import j0.Applier
import j0.Composer
import j0.ComposerImpl
import j0.q2_2
import x.j1_2
import x.l1_2
import x.o1_2

/**
 * Restart lambda shared by several composables; [variant] selects the body that runs.
 */
class LayoutLambda(
    composable: Function3<*, *, *, *>,
    private val changed: Int,
    private val variant: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The cast runs once at construction so every branch can call the composable directly. Because
     * generic types are erased, it only checks for Function3, so wrong parameter types fail later,
     * when the composable is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private val composable = composable as Function3<Any?, Any?, Any?, Unit>

    override fun invoke(composer: Composer, flags: Int) {
        renderContent(composer, flags)
    }

    /**
     * The layout branches share columnScope and modifier, except that variant 1 passes l1_2.a to
     * the composable instead of columnScope.
     */
    fun renderContent(composer: Composer, flags: Int) {
        val columnScope = x.z_2.a
        val modifier = u0.j_2.y
        when (variant) {
            // The delegating variants pass changed with bit 0 set, so changed 4 reaches qy.k_2.T
            // as 5.
            0 -> bi.e_2.d(composable, composer, qy.k_2.T(changed or 1))

            1 -> {
                // The mask 0xb keeps bits 0, 1 and 3, so this test holds for flags 2 or 6 but not
                // 3 or 10. The early return also needs impl.A() to be true.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                val runtimeState = j0.b0_2.a
                val layoutModifier = o1_2.c(modifier)
                val arrangement = x.j_2.b
                val alignment = u0.a_2.l
                // Keeps bits 10 to 12 of changed and adds 0x1b6, so changed 0x400 gives 0x5b6.
                val groupFlags = changed and 0x1c00 or 0x1b6
                val impl = composer as ComposerImpl
                // Row layout node: measure policy, locals, then content in the row scope
                impl.b0(693286680)
                val measurePolicy = j1_2.a(arrangement, alignment, composer)
                impl.b0(-1323940314)
                val density = impl.l(r1_2.e) as Density?
                val layoutDirection = impl.l(r1_2.k) as LayoutDirection?
                val viewConfiguration = impl.l(r1_2.p) as ViewConfiguration?
                val nodeFactory = o1.h_2.b
                val materialized = androidx.compose.ui.layout.a_2.k(layoutModifier)
                // This is always 6, because 0x70 shifted left 9 is 0xE000, which shares no bit
                // with 0x1c00. The same holds in every layout branch, so the first argument to
                // ni.j_2.o or ni.j_2.p is always 0.
                val materializedFlags = (groupFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                // The node steps require impl.a to be an Applier. Otherwise qy.k_2.B() is called
                // and a NullPointerException is thrown before e0 runs.
                if (impl.a !is Applier<*>) {
                    qy.k_2.B()
                    throw NullPointerException()
                }
                impl.e0()
                // nodeFactory is used only when impl.L is true; otherwise impl.p0() runs instead.
                if (impl.L) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                // Set before the qy.k_2.N calls, each of which pairs one value with an o1.h_2 key:
                // measure policy, density, layout direction, then view configuration.
                impl.x = false
                qy.k_2.N(composer, measurePolicy, o1.h_2.e)
                qy.k_2.N(composer, density, o1.h_2.d)
                qy.k_2.N(composer, layoutDirection, o1.h_2.f)
                qy.k_2.N(composer, viewConfiguration, o1.h_2.g)
                impl.s()
                ni.j_2.o(materializedFlags shr 3 and 0x70, materialized, q2_2(composer), composer, impl, 2058660585)
                // Bits 10 to 12 of groupFlags move to bits 4 to 6, and then 6 is added. The 0x1b6
                // part contributes only the 6, so groupFlags 0x5b6 gives 0x16.
                composable(l1_2.a, composer, groupFlags shr 6 and 0x70 or 6)
                // This closing sequence is identical in all four layout branches and always
                // follows the composable call.
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
                return
            }

            2 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                val runtimeState = j0.b0_2.a
                val layoutModifier = o1_2.d(modifier)
                // Bits 1 to 3 of changed become bits 10 to 12, and 6 is added, so changed 2 gives
                // 0x406 and the composable receives 0x16.
                val groupFlags = changed shl 9 and 0x1c00 or 6
                val impl = composer as ComposerImpl
                // Column layout node with the transformed modifier
                impl.b0(-483455358)
                val arrangement = x.j_2.c
                val measurePolicy = x.x_2.a(arrangement, u0.a_2.n, composer)
                impl.b0(-1323940314)
                val density = impl.l(r1_2.e) as Density?
                val layoutDirection = impl.l(r1_2.k) as LayoutDirection?
                val viewConfiguration = impl.l(r1_2.p) as ViewConfiguration?
                val nodeFactory = o1.h_2.b
                val materialized = androidx.compose.ui.layout.a_2.k(layoutModifier)
                val materializedFlags = (groupFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (impl.a !is Applier<*>) {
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
                ni.j_2.o(materializedFlags shr 3 and 0x70, materialized, q2_2(composer), composer, impl, 2058660585)
                composable(columnScope, composer, groupFlags shr 6 and 0x70 or 6)
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
                return
            }

            3 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                val runtimeState = j0.b0_2.a
                // The added 6 from variant 2 is left out here. It would vanish anyway when
                // groupFlags is shifted right by 6 below, so variants 2 and 3 give the composable
                // the same flags for the same changed.
                val groupFlags = changed shl 9 and 0x1c00
                val impl = composer as ComposerImpl
                // Column layout node with the plain modifier
                impl.b0(-483455358)
                val arrangement = x.j_2.c
                val measurePolicy = x.x_2.a(arrangement, u0.a_2.n, composer)
                impl.b0(-1323940314)
                val density = impl.l(r1_2.e) as Density?
                val layoutDirection = impl.l(r1_2.k) as LayoutDirection?
                val viewConfiguration = impl.l(r1_2.p) as ViewConfiguration?
                val nodeFactory = o1.h_2.b
                // Unlike variant 2, the modifier is materialized as it is, without o1_2.d.
                val materialized = androidx.compose.ui.layout.a_2.k(modifier)
                val materializedFlags = (groupFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (impl.a !is Applier<*>) {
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
                ni.j_2.o(materializedFlags shr 3 and 0x70, materialized, q2_2(composer), composer, impl, 2058660585)
                composable(columnScope, composer, groupFlags shr 6 and 0x70 or 6)
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
                return
            }

            4 -> rm.c_2.b(composable, composer, qy.k_2.T(changed or 1))

            5 -> ii.k_2.m(composable, composer, qy.k_2.T(changed or 1))

            else -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.A()) {
                        impl.U()
                        return
                    }
                }
                val runtimeState = j0.b0_2.a
                val padding = 24f
                val spacingUnit = g2.f_2.z
                // Calls l_2.S0 with the values 24, 16, 24 and 24; only the second differs from
                // padding.
                val layoutModifier = kotlin.jvm.internal.l_2.S0(modifier, padding, 16f, padding, padding)
                // Bits 4 to 6 of changed land in bits 10 to 12, so the composable receives changed
                // masked with 0x70, plus 6. For example, changed 0x10 gives 0x16.
                val groupFlags = changed shl 6 and 0x1c00
                val impl = composer as ComposerImpl
                // Padded column layout node
                impl.b0(-483455358)
                val arrangement = x.j_2.c
                val measurePolicy = x.x_2.a(arrangement, u0.a_2.n, impl)
                impl.b0(-1323940314)
                val density = impl.l(r1_2.e) as Density?
                val layoutDirection = impl.l(r1_2.k) as LayoutDirection?
                val viewConfiguration = impl.l(r1_2.p) as ViewConfiguration?
                val nodeFactory = o1.h_2.b
                val materialized = androidx.compose.ui.layout.a_2.k(layoutModifier)
                val materializedFlags = (groupFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (impl.a !is Applier<*>) {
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
                // This branch passes impl where the others pass composer. It also sets the view
                // configuration through ni.j_2.f inside ni.j_2.p, instead of a fourth qy.k_2.N
                // call followed by impl.s() and ni.j_2.o.
                qy.k_2.N(impl, measurePolicy, o1.h_2.e)
                qy.k_2.N(impl, density, o1.h_2.d)
                qy.k_2.N(impl, layoutDirection, o1.h_2.f)
                ni.j_2.p(
                    materializedFlags shr 3 and 0x70,
                    materialized,
                    ni.j_2.f(impl, viewConfiguration, o1.h_2.g, impl),
                    impl,
                    2058660585
                )
                composable(columnScope, impl, groupFlags shr 6 and 0x70 or 6)
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
                return
            }
        }
    }
}
