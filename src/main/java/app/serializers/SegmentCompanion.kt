/*
 * Returns the SegmentSerializer singleton as a KSerializer<*>; the marker argument is unused.
 */
package app.serializers

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class SegmentCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<*> {
    return SegmentSerializer
  }
}
