/*
 * Returns the imported e0_2 object as a star-projected KSerializer; the marker parameter is never
 * read.
 */
package app.serializers

import com.stripe.android.financialconnections.model.e0_2
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class ModelNodeCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<*> {
    return e0_2
  }
}
