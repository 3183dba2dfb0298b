package xmss.keys

import java.io.IOException
import java.security.PrivateKey
import org.bouncycastle.util.Arrays as l_2
import org.bouncycastle.pqc.asn1.XMSSKeyParams as i_2
import org.bouncycastle.asn1.ASN1ObjectIdentifier as n_2
import org.bouncycastle.asn1.ASN1Set as w_2
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters as z_2
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo as b_2

/**
 * JCA/JCE wrapper for a private key.
 */
class XmssPrivateKey : PrivateKey {
    @JvmField
    @Transient
    val algorithmId: n_2

    @JvmField
    @Transient
    val privateKeyData: z_2

    /**
     * Stays null when the key is built directly from an id and key data.
     */
    @JvmField
    @Transient
    var attributes: w_2? = null

    constructor(algorithmId: n_2, privateKeyData: z_2) {
        this.algorithmId = algorithmId
        this.privateKeyData = privateKeyData
    }

    constructor(keyInfo: b_2) {
        attributes = keyInfo.attributes
        algorithmId = i_2.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm
        privateKeyData = org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo) as z_2
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Compares algorithm ids and raw key bytes, so an XmssMtPrivateKey is never equal.
        if (other is XmssPrivateKey) {
            return algorithmId == other.algorithmId && privateKeyData.toByteArray()
                .contentEquals(other.privateKeyData.toByteArray())
        }
        return false
    }

    override fun getAlgorithm() = "XMSS"

    override fun getEncoded(): ByteArray? {
        return try {
            org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory.createPrivateKeyInfo(privateKeyData, attributes).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "PKCS#8"

    /**
     * Example: algorithm hash 5 and key-byte hash 2 give 2 * 37 + 5 = 79. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var hashCode = algorithmId.hashCode()
        hashCode = l_2.hashCode(privateKeyData.toByteArray()) * 37 + hashCode
        return hashCode
    }
}
