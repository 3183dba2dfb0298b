package app.ui3

import kotlin.jvm.internal.Lambda

/** Single-argument lambda: kind 0 compares its argument with [value], the other kinds return [value]. */
class EqualityLambda(@JvmField val value: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kinds 1 and up cast the argument to Number first, so a non-numeric argument throws before
     * value is returned.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> it == value
        1 -> {
            (it as Number).toInt()
            value
        }
        2 -> {
            (it as Number).toInt()
            value
        }
        3 -> {
            (it as Number).toInt()
            value
        }
        else -> {
            (it as Number).toInt()
            value
        }
    }
}
