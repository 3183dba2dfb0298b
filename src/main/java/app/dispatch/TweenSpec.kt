/*
 * Describes a tween by its duration, delay and easing, and passes these three to
 * VectorizedTweenSpec for any value type without reading the converter. Equality and hashing
 * depend on exactly these three values.
 */
package app.dispatch

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing as DefaultEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedTweenSpec

class TweenSpec<T>(
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    val easing: Easing = DefaultEasing
) : AnimationSpec<T> {

    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> = VectorizedTweenSpec(durationMillis, delayMillis, easing)

    /**
     * Equal specs need matching duration, delay and easing; easing is compared with its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is TweenSpec<*> &&
            other.durationMillis == durationMillis &&
            other.delayMillis == delayMillis &&
            other.easing == easing
    }

    override fun hashCode(): Int {
        // Mixes duration, easing and delay with factor 31. The order differs from equals, but the
        // fields are the same, so equal specs hash equally.
        var result = durationMillis
        result = 31 * result + easing.hashCode()
        result = 31 * result + delayMillis
        return result
    }
}
