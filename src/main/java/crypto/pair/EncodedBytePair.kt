package crypto.pair

import org.bouncycastle.asn1.ASN1EncodableVector as Asn1EncodableVector
import org.bouncycastle.asn1.ASN1Integer as Asn1Integer
import org.bouncycastle.asn1.ASN1Object as Asn1Object
import org.bouncycastle.asn1.DEROctetString as Asn1OctetString
import org.bouncycastle.asn1.ASN1Primitive as Asn1Primitive
import org.bouncycastle.asn1.DERSequence as DerSequence

/**
 * Represents a pair of bytearrays encoded in a DER sequence.
 * ASN.1 definition:
 * ```
 *   MyBytePair ::= SEQUENCE {
 *           version    INTEGER,
 *           firstBytes   OCTET STRING,
 *           secondBytes    OCTET STRING
 *   }
 * ```
 *
 * @param firstBytes ByteArray of the first byte string
 * @param secondBytes ByteArray of the second byte string
 *
 * @property first first ByteArray
 * @property second second ByteArray
 */
class EncodedBytePair(
    firstBytes: ByteArray,
    secondBytes: ByteArray
) : Asn1Object() {
    /**
     * The arrays are copied so later changes to the caller's arrays cannot alter the pair after
     * construction.
     */
    val first: ByteArray = firstBytes.copyOf()
    val second: ByteArray = secondBytes.copyOf()

    override fun toASN1Primitive(): Asn1Primitive {
        val vector = Asn1EncodableVector().apply {
            // Version is always written as 0, which is the only version the decoding constructor
            // accepts.
            add(Asn1Integer(0L))
            add(Asn1OctetString(first))
            add(Asn1OctetString(second))
        }
        return DerSequence(vector)
    }
}
