package app.serializers

import com.stripe.android.financialconnections.model.Image
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

/**
 * Returns the single ImageSerializer object, the same one BulletSerializer uses for icon.
 */
public class ImageCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<Image> {
    return ImageSerializer
  }
}
