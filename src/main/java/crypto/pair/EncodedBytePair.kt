package crypto.pair

import asn1.Asn1EncodableVector
import asn1.Asn1Integer
import asn1.Asn1Object
import asn1.Asn1OctetString
import asn1.Asn1Primitive
import asn1.DerSequence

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

    override fun toAsn1(): Asn1Primitive {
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
