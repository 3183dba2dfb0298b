/*
 * Produces a modifier through wo.n_2.o from the stored enabled, label, shape and click options,
 * passing the u1_2.a local read from the composer. Kind 0 remembers one w.n_2 and passes onClick
 * unchanged. Every other kind also remembers an on.n_2 and passes on.o_2(holder, onClick, 0)
 * instead. Each remembered object is read with D, and is created and stored with n0 only when D
 * returns the empty sentinel.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import app.compose.r1_2
import app.compose.u1_2

class ComposedModifier(
    val enabled: Boolean,
    val label: String?,
    val shape: s1.j_2?,
    val onClick: ws.a_2?,
    val kind: Int,
) : Lambda<Any?>(3), ws.o_2 {
    override fun r(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The third argument is ignored. A wrong type in the first two throws ClassCastException.
        return composeModifier(p1 as u0.m_2, p2 as j0.j_2)
    }

    fun composeModifier(
        modifier: u0.m_2,
        composer: j0.j_2,
    ): u0.m_2 {
        // Marker the composer returns for a slot that holds nothing yet.
        val emptySentinel = f2.b0_2.G
        val emptyModifier = u0.j_2.y
        when (kind) {
            0 -> {
                // Every b0 in each branch has a later t(false): two pairs in this branch and three
                // in the other. Adding one without the other breaks that pairing.
                val impl = composer as j0.a0_2
                impl.b0(-756081143)
                val provided = impl.l(u1_2.a) as r1_2
                impl.b0(-492369756)
                var remembered = impl.D()
                if (remembered === emptySentinel) {
                    remembered = w.n_2()
                    impl.n0(remembered)
                }
                impl.t(false)
                val result =
                    wo.n_2.o(emptyModifier, remembered as w.m_2, provided, this.enabled, this.label, this.shape, this.onClick)
                impl.t(false)
                return result
            }

            else -> {
                val impl = composer as j0.a0_2
                impl.b0(-1610772522)
                impl.b0(-492369756)
                var rememberedHolder = impl.D()
                if (rememberedHolder === emptySentinel) {
                    rememberedHolder = on.n_2()
                    impl.n0(rememberedHolder)
                }
                impl.t(false)
                val holder = rememberedHolder as on.l_2
                impl.b0(-492369756)
                var rememberedSource = impl.D()
                if (rememberedSource === emptySentinel) {
                    rememberedSource = w.n_2()
                    impl.n0(rememberedSource)
                }
                impl.t(false)
                val result =
                    wo.n_2.o(emptyModifier, rememberedSource as w.m_2, impl.l(u1_2.a) as r1_2, this.enabled, this.label, this.shape, on.o_2(holder, this.onClick, 0))
                impl.t(false)
                return result
            }
        }
    }
}
