package semantics

import kotlin.reflect.KProperty

/**
 * Key of a semantics property, with the policy used to merge two of its values.
 */
internal class SemanticsPropertyKey<T>(
    val name: String,
    val mergePolicy: (T, T) -> T? = { parentValue, _ -> parentValue }
) {
    operator fun setValue(thisRef: SemanticsPropertyReceiver, property: KProperty<*>, value: T) {
        // The receiver must be a SemanticsConfiguration; any other receiver throws
        // ClassCastException here.
        thisRef as SemanticsConfiguration
        thisRef[this] = value
    }

    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
