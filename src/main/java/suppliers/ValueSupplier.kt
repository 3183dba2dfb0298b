/*
 * A value the debug panel shows in a key-value row, picked by kind. Kind 4 is the FullStory
 * session of this run (empty until FullStory has started one).
 */
package suppliers

import at.favre.lib.hood.interfaces.values.DynamicValue
import com.fullstory.FS

class ValueSupplier(private val kind: Int) : DynamicValue<String> {

    override fun getValue(): String = when (kind) {
        4 -> FS.getCurrentSessionURL() ?: ""
        else -> ""
    }
}
