/*
 * Exposes Image's plugin-generated serializer, the nested `$serializer` object imported as
 * ImageSerializer, through serializer(); BulletSerializer uses this same object for a bullet's
 * icon. The marker argument is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.stripe.android.financialconnections.model.Image
import com.stripe.android.financialconnections.model.Image.`$serializer` as ImageSerializer
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class ImageCompanion(marker: DefaultConstructorMarker?) {
  public fun serializer(): KSerializer<Image> {
    return ImageSerializer
  }
}
