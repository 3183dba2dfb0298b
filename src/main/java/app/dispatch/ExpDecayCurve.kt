/*
 * Evaluates one of two exponential expressions of t, picked by kind.
 */
package app.dispatch

import kotlin.math.exp

class ExpDecayCurve(
    val amplitude: Double,
    val frequency: Double,
    val decay: Double,
    val baseline: Double,
    val kind: Int  // 0 selects the first formula, any other value the second
) : (Double) -> Double {
    override fun invoke(t: Double): Double = when (kind) {
        // At t = 0 this gives baseline + amplitude, e.g. 2 + 3 = 5.
        0 -> baseline + exp(decay * t) * (amplitude + frequency * t)
        else -> exp(frequency * t) * (amplitude * frequency) + exp(baseline * t) * (decay * baseline)
    }
}
