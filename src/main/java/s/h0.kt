package s

import app.dispatch.u1_2
import app.dispatch.y1_2
import app.dispatch.z1_2

/**
 * Single-argument lambdas merged into one class: [y] selects the body and [z] is the captured transition.
 */
class h0(@JvmField val z: u1_2, @JvmField val y: Int) : kotlin.jvm.internal.m_2(1), ws.k_2<Any?, Any?> {

    /**
     * Both variants wrap the captured value in a result object; variant 1 builds y1_2 and any
     * other value builds z1_2.
     */
    fun a(scope: j0.u0_2): j0.t0_2 {
        return when (y) {
            1 -> y1_2(z)
            else -> z1_2(z)
        }
    }

    override fun invoke(o: Any?): Any? {
        return when (y) {
            // True when the argument differs from the captured value's d() result.
            0 -> o != z.d()
            1 -> a(o as j0.u0_2)
            else -> a(o as j0.u0_2)
        }
    }
}
