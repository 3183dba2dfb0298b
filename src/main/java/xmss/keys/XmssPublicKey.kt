package xmss.keys

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory as k_2
import java.io.IOException
import java.security.PublicKey
import org.bouncycastle.util.Arrays as l_2
import org.bouncycastle.asn1.ASN1ObjectIdentifier as n_2
import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters as b0_2
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo as b_2

/**
 * JCA/JCE wrapper for a public key.
 */
class XmssPublicKey : PublicKey {
    @JvmField
    @Transient
    val algorithmId: n_2

    @JvmField
    @Transient
    val publicKeyData: b0_2

    constructor(algorithmId: n_2, publicKeyData: b0_2) {
        this.algorithmId = algorithmId
        this.publicKeyData = publicKeyData
    }

    constructor(keyInfo: b_2) {
        publicKeyData = org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(keyInfo) as b0_2
        algorithmId = publicKeyData.parameters.treeDigestOID
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is XmssPublicKey) {
            // Compares encoded forms instead of raw bytes, so an encoding failure makes the keys
            // unequal instead of throwing.
            return try {
                algorithmId == other.algorithmId && publicKeyData.getEncoded()
                    .contentEquals(other.publicKeyData.getEncoded())
            } catch (e: IOException) {
                false
            }
        }
        return false
    }

    override fun getAlgorithm() = "XMSS"

    override fun getEncoded(): ByteArray? {
        return try {
            k_2.createSubjectPublicKeyInfo(publicKeyData).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "X.509"

    override fun hashCode(): Int {
        // Falls back to the algorithm hash alone if encoding fails, so hashCode never throws.
        return try {
            var hashCode = algorithmId.hashCode()
            hashCode = l_2.hashCode(publicKeyData.getEncoded()) * 37 + hashCode
            hashCode
        } catch (e: IOException) {
            algorithmId.hashCode()
        }
    }
}
