/*
 * Returns the imported s0_2 object as a star-projected KSerializer; the marker parameter is never
 * read.
 */
package app.serializers

import com.stripe.android.financialconnections.model.s0_2
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class ModelPartCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<*> {
    return s0_2
  }
}
