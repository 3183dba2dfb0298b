package crypto.pair

import org.bouncycastle.asn1.ASN1EncodableVector as Asn1EncodableVector
import org.bouncycastle.asn1.ASN1Integer as Asn1Integer
import org.bouncycastle.asn1.ASN1Object as Asn1Object
import org.bouncycastle.asn1.DEROctetString as Asn1OctetString
import org.bouncycastle.asn1.ASN1Primitive as Asn1Primitive
import org.bouncycastle.asn1.ASN1Sequence as Asn1Sequence
import org.bouncycastle.asn1.DERSequence as DerSequence
import org.bouncycastle.asn1.ASN1OctetString as OctetStringHelper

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
        val version = Asn1Integer.getInstance(sequence.getObjectAt(0))
        // Any version other than 0 fails with IllegalArgumentException before either byte string
        // is read.
        require(version.hasValue(0)) {
            "unknown version of sequence"
        }

        // second item is the first byte string
        this.first = OctetStringHelper.getInstance(sequence.getObjectAt(1)).octets.copyOf()

        // third item is the second byte string
        this.second = OctetStringHelper.getInstance(sequence.getObjectAt(2)).octets.copyOf()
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

    override fun toASN1Primitive(): Asn1Primitive {
        // Encodes in the same order the sequence constructor reads: version 0, first, then second.
        val vector = Asn1EncodableVector().apply {
            add(Asn1Integer(0L))
            add(Asn1OctetString(first))
            add(Asn1OctetString(second))
        }
        return DerSequence(vector)
    }
}
