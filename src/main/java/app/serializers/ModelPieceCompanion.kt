/*
 * Returns the imported i1_2 object as a star-projected KSerializer; the marker parameter is never
 * read.
 */
package app.serializers

import com.stripe.android.financialconnections.model.i1_2
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class ModelPieceCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<*> {
    return i1_2
  }
}
