/*
 * Converts Bullet to and from a three-field structure in which every field is optional and
 * nullable. content and title go through MarkdownToHtmlSerializer (aliased TextSerializer), and
 * icon goes through Image's generated serializer. deserialize accepts the fields in any order and
 * leaves any missing one null. serialize leaves out a null field unless the encoder asks for
 * defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT", "DEPRECATION_ERROR", "EQUALS_MISSING")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.stripe.android.financialconnections.model.serializer.MarkdownToHtmlSerializer as TextSerializer
import com.stripe.android.financialconnections.model.Bullet
import com.stripe.android.financialconnections.model.Image
import com.stripe.android.financialconnections.model.Image.`$serializer` as ImageSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BulletSerializer : GeneratedSerializer<Bullet> {
    /**
     * The serial name is the model class's fully qualified name; because every element is
     * optional, an absent key is not an error.
     */
    public override val descriptor: SerialDescriptor =
          PluginGeneratedSerialDescriptor("com.stripe.android.financialconnections.model.Bullet", this, 3).apply {
            addElement("content", isOptional = true)
            addElement("icon", isOptional = true)
            addElement("title", isOptional = true)
          }

    override fun deserialize(decoder: Decoder): Bullet {
        // The mask is filled in but never checked, since no field is required.
        var bitMask0 = 0
        val structDecoder = decoder.beginStructure(descriptor)
        // The result is not used: elements are always read by index.
        structDecoder.decodeSequentially()
        var content = null as String?
        var icon = null as Image?
        var title = null as String?
        var reading = true
        while (reading) {
            when (val index = structDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // content and title both pass through TextSerializer, while icon goes through
                    // ImageSerializer.
                    content = structDecoder.decodeNullableSerializableElement(descriptor,0,
                            TextSerializer, content)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    icon = structDecoder.decodeNullableSerializableElement(descriptor,1,
                            ImageSerializer, icon)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    title = structDecoder.decodeNullableSerializableElement(descriptor,2,
                            TextSerializer, title)
                    bitMask0 = bitMask0 or 4
                }
                else -> {
                    // Indices beyond 2 throw here, so unknown keys fail unless the decoder skips
                    // them itself, as Json does with ignoreUnknownKeys.
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Example: input holding only title yields Bullet(null, null, title).
        return Bullet(content, icon, title)
    }

    override fun serialize(encoder: Encoder, value: Bullet) {
        val structEncoder = encoder.beginStructure(descriptor)
        Bullet.Companion
        // A field is written when it is non-null or when the encoder wants defaults; with icon
        // null and default encoding off, for example, the icon key is left out entirely.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.content != null) {
            structEncoder.encodeNullableSerializableElement(descriptor,0, TextSerializer,
                    value.content)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.icon != null) {
            structEncoder.encodeNullableSerializableElement(descriptor,1, ImageSerializer,
                    value.icon)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            structEncoder.encodeNullableSerializableElement(descriptor,2, TextSerializer,
                    value.title)
        }
        structEncoder.endStructure(descriptor)
    }

    /**
     * Matches the descriptor order of content, icon and title, each one nullable.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          TextSerializer.nullable, ImageSerializer.nullable, TextSerializer.nullable)

    /**
     * No type parameters, so the array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
