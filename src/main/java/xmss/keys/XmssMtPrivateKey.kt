package xmss.keys

import java.io.IOException
import java.security.PrivateKey
import org.bouncycastle.util.Arrays as l_2
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams as j_2
import org.bouncycastle.asn1.ASN1ObjectIdentifier as n_2
import org.bouncycastle.asn1.ASN1Set as w_2
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters as t_2
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo as b_2

/**
 * JCA/JCE wrapper for a private key.
 */
class XmssMtPrivateKey : PrivateKey {
    @JvmField
    @Transient
    val algorithmId: n_2

    @JvmField
    @Transient
    val privateKeyData: t_2

    @JvmField
    @Transient
    var attributes: w_2? = null

    constructor(algorithmId: n_2, privateKeyData: t_2) {
        this.algorithmId = algorithmId
        this.privateKeyData = privateKeyData
    }

    /**
     * Builds the key from parsed key info; the attributes are kept so getEncoded can write them
     * back out.
     */
    constructor(keyInfo: b_2) {
        attributes = keyInfo.attributes
        algorithmId = j_2.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm
        privateKeyData = org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo) as t_2
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Equal only to another XmssMtPrivateKey with a matching algorithm id and identical key
        // bytes, so an XmssPrivateKey never matches.
        if (other is XmssMtPrivateKey) {
            return algorithmId == other.algorithmId && privateKeyData.toByteArray()
                .contentEquals(other.privateKeyData.toByteArray())
        }
        return false
    }

    override fun getAlgorithm() = "XMSSMT"

    /**
     * Returns null instead of throwing when encoding fails with an IOException.
     */
    override fun getEncoded(): ByteArray? {
        return try {
            org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory.createPrivateKeyInfo(privateKeyData, attributes).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "PKCS#8"

    override fun hashCode(): Int {
        var hashCode = algorithmId.hashCode()
        hashCode = l_2.hashCode(privateKeyData.toByteArray()) * 37 + hashCode
        return hashCode
    }
}
