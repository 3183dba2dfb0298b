/*
 * Converts MixedOAuthParams to and from a four-field structure through the kotlinx.serialization
 * encoder and decoder API. The descriptor fixes each field's index. deserialize takes indices in
 * whatever order the decoder yields them, records each field it sees in a bit mask, and fails
 * unless all four arrived. serialize writes all four fields in index order. childSerializers must
 * stay aligned with that same element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.stripe.android.financialconnections.model.MixedOAuthParams as AuthorizationResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AuthorizationResultSerializer : GeneratedSerializer<AuthorizationResult> {
    /**
     * Indices 0 to 3 here are the ones matched in deserialize's branches and passed in serialize's
     * calls; all four are required, so even the nullable ones must appear in the input.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("gn.m1", this, 4).apply {
                addElement("state", isOptional = false)
                addElement("code", isOptional = false)
                addElement("status", isOptional = false)
                addElement("public_token", isOptional = false)
            }

    override fun deserialize(decoder: Decoder): AuthorizationResult {
        // Bit i is set once element i has been read, so 15 (1+2+4+8) means all four were seen.
        var bitMask0 = 0
        val structDecoder = decoder.beginStructure(descriptor)
        // The result is not used: elements are always read by index.
        structDecoder.decodeSequentially()
        // Every local starts null; only state has to be non-null by the end.
        var state = null as String?
        var code = null as String?
        var status = null as String?
        var publicToken = null as String?
        var reading = true
        while (reading) {
            // -1 marks the end of the structure; any index outside 0 to 3 is rejected.
            when (val index = structDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // state is read as a plain non-null string, unlike the three nullable fields
                    // below.
                    state = structDecoder.decodeStringElement(descriptor,0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // An explicit null in the input is accepted here and still sets this field's
                    // bit, so it counts as present.
                    code = structDecoder.decodeNullableSerializableElement(descriptor,1,
                            String.serializer(), code)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    status = structDecoder.decodeNullableSerializableElement(descriptor,2,
                            String.serializer(), status)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    publicToken = structDecoder.decodeNullableSerializableElement(descriptor,3,
                            String.serializer(), publicToken)
                    bitMask0 = bitMask0 or 8
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        structDecoder.endStructure(descriptor)
        // Example: input carrying only state and code leaves the mask at 1|2 = 3, so the
        // missing-field exception reports status and public_token.
        if (bitMask0 != 15) kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 15, descriptor)
        // state!! cannot fail at this point: the mask check guarantees index 0 was read with
        // decodeStringElement, which yields a non-null string.
        return AuthorizationResult(state!!, code, status, publicToken)
    }

    override fun serialize(encoder: Encoder, value: AuthorizationResult) {
        val structEncoder = encoder.beginStructure(descriptor)
        AuthorizationResult.Companion
        // Every field is written unconditionally, nulls included, which keeps the output in line
        // with the descriptor's required flags.
        structEncoder.encodeStringElement(descriptor,0, value.state)
        structEncoder.encodeNullableSerializableElement(descriptor,1, String.serializer(),
                value.code)
        structEncoder.encodeNullableSerializableElement(descriptor,2, String.serializer(),
                value.status)
        structEncoder.encodeNullableSerializableElement(descriptor,3, String.serializer(),
                value.publicToken)
        structEncoder.endStructure(descriptor)
    }

    /**
     * Order mirrors the descriptor: index 0 is a non-null string, and indices 1 to 3 are nullable
     * strings.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    /**
     * The type has no type parameters, so the array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
