/*
 * Returns EntrySerializer from the model's serializer package, typed as a star-projected
 * KSerializer, so callers must cast it to use it with a concrete type; the marker argument is
 * ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import kotlin.jvm.internal.DefaultConstructorMarker
import com.stripe.android.financialconnections.model.serializer.EntrySerializer
import kotlinx.serialization.KSerializer

public class EntryCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<*> {
    return EntrySerializer
  }
}
