package app.serializers

import com.stripe.android.financialconnections.model.Bullet
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

/**
 * Returns the single BulletSerializer object, so every call gets the same instance.
 */
public class BulletCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<Bullet> {
    return BulletSerializer
  }
}
