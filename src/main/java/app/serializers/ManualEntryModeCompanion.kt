/*
 * Delegates to ManualEntryMode's own serializer() and casts the result to
 * KSerializer<ManualEntryMode>; the marker argument goes unused.
 */
package app.serializers

import com.stripe.android.financialconnections.model.ManualEntryMode
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class ManualEntryModeCompanion(marker: DefaultConstructorMarker?) {
  @Suppress("UNCHECKED_CAST")
  public fun serializer(): KSerializer<ManualEntryMode> {
    return ManualEntryMode.serializer() as KSerializer<ManualEntryMode>
  }
}
