package crypto.pair

import asn1.Asn1EncodableVector
import asn1.Asn1Integer
import asn1.Asn1Object
import asn1.Asn1OctetString
import asn1.Asn1Primitive
import asn1.Asn1Sequence
import asn1.DerSequence
import asn1.OctetStringHelper

/**
 * Reconstructs a pair of bytearrays that should be encoded in a DER sequence.
 * ASN.1 definition:
 * ```
 *   MyBytePair ::= SEQUENCE {
 *           version    INTEGER,
 *           firstBytes   OCTET STRING,
 *           secondBytes    OCTET STRING
 *   }
 * ```
 *
 * @property first first ByteArray
 * @property second second ByteArray
 */
class DecodedBytePair : Asn1Object {
    /**
     * Both arrays are private copies, so changes made by the caller or the source sequence do not
     * reach this object.
     */
    val first: ByteArray
    val second: ByteArray

    /**
     * Creates a new [DecodedBytePair] from the given [Asn1Sequence]
     */
    constructor(sequence: Asn1Sequence) {
        // first component is the version
        val version = Asn1Integer.getInstance(sequence[0])
        // Any version other than 0 fails with IllegalArgumentException before either byte string
        // is read.
        require(version.hasValue(0)) {
            "unknown version of sequence"
        }

        // second item is the first byte string
        this.first = OctetStringHelper.getInstance(sequence[1]).value.copyOf()

        // third item is the second byte string
        this.second = OctetStringHelper.getInstance(sequence[2]).value.copyOf()
    }

    /**
     * Builds a pair directly from arrays, copying both so the caller keeps no shared reference.
     */
    constructor(
        firstBytes: ByteArray,
        secondBytes: ByteArray
    ) {
        this.first = firstBytes.copyOf()
        this.second = secondBytes.copyOf()
    }

    override fun toAsn1(): Asn1Primitive {
        // Encodes in the same order the sequence constructor reads: version 0, first, then second.
        val vector = Asn1EncodableVector().apply {
            add(Asn1Integer(0L))
            add(Asn1OctetString(first))
            add(Asn1OctetString(second))
        }
        return DerSequence(vector)
    }
}
