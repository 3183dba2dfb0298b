package app.serializers

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

/**
 * Returns the shared EntrySerializer object, so every call gets the same instance.
 */
public class EntryCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<*> {
    return EntrySerializer
  }
}
