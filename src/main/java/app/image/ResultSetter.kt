package app.image

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

class ResultSetter(val ref: Ref.ObjectRef<Any?>, val id: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Id 0 expects a text layout result; any other id casts to JsonElement and throws on other types.
        when (id) {
            0 -> ref.element = value as TextLayoutResult
            else -> ref.element = value as JsonElement
        }
    }
}
