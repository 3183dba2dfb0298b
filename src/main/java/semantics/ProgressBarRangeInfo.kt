package semantics

/**
 * Describes the range of values a progress bar may represent and its current value.
 *
 * @property current The current value; must not be NaN.
 * @property range The full range
 * @property steps The number of steps
 */
class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int = 0
) {
    init {
        // NaN is rejected because NaN != NaN would make equals false for two instances with the
        // same fields.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        if (current != other.current) return false
        if (range != other.range) return false
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields that equals compares, using the usual multiplier of 31.
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    companion object {
        /**
         * Range info with current value 0 and the empty range `0f..0f`.
         */
        val Zero = ProgressBarRangeInfo(0f, 0f..0f)
    }
}
