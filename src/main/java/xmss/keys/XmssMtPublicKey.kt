package xmss.keys

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory as k_2
import java.io.IOException
import java.security.PublicKey
import org.bouncycastle.util.Arrays as l_2
import org.bouncycastle.asn1.ASN1ObjectIdentifier as n_2
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters as v_2
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo as b_2

/**
 * JCA/JCE wrapper for a public key.
 */
class XmssMtPublicKey : PublicKey {
    @JvmField
    @Transient
    val algorithmId: n_2

    @JvmField
    @Transient
    val publicKeyData: v_2

    constructor(algorithmId: n_2, publicKeyData: v_2) {
        this.algorithmId = algorithmId
        this.publicKeyData = publicKeyData
    }

    constructor(keyInfo: b_2) {
        publicKeyData = org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(keyInfo) as v_2
        // The algorithm id comes from the parsed key data, so the data must be read first.
        algorithmId = publicKeyData.parameters.treeDigestOID
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is XmssMtPublicKey) {
            return algorithmId == other.algorithmId && publicKeyData.toByteArray()
                .contentEquals(other.publicKeyData.toByteArray())
        }
        return false
    }

    override fun getAlgorithm() = "XMSSMT"

    /**
     * An IOException during encoding yields null, not an exception.
     */
    override fun getEncoded(): ByteArray? {
        return try {
            k_2.createSubjectPublicKeyInfo(publicKeyData).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "X.509"

    /**
     * Combines keyHash * 37 + algorithmHash over the same two parts that equals compares.
     */
    override fun hashCode(): Int {
        var hashCode = algorithmId.hashCode()
        hashCode = l_2.hashCode(publicKeyData.toByteArray()) * 37 + hashCode
        return hashCode
    }
}
