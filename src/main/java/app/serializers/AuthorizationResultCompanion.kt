package app.serializers

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

/**
 * Returns the single AuthorizationResultSerializer object rather than a new instance.
 */
public class AuthorizationResultCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<AuthorizationResult> {
    return AuthorizationResultSerializer
  }
}
