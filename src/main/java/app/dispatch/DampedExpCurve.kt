/*
 * Evaluates (scale·(1 + rate·x) + offset·rate)·e^(rate·x); e.g. scale 1, rate 0 and offset 5 give
 * 1 for every x.
 */
package app.dispatch

import kotlin.math.exp

class DampedExpCurve(
    val scale: Double,
    val rate: Double,
    val offset: Double
) : (Double) -> Double {
    override fun invoke(x: Double): Double = 
        (scale * (1 + rate * x) + offset * rate) * exp(rate * x)
}
