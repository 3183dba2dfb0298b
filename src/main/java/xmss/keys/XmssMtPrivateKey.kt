/*
 * Adapts Bouncy Castle XMSS^MT private key parameters to java.security.PrivateKey. Instances come
 * from an OID plus parameters, or from a parsed PKCS#8 PrivateKeyInfo whose attributes are kept.
 * getEncoded rebuilds PKCS#8 from the parameters and attributes, while equals and hashCode use the
 * OID and the parameters' byte form, so separately built keys with the same material are equal.
 */
package xmss.keys

import java.io.IOException
import java.security.PrivateKey
import org.bouncycastle.util.Arrays
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo

/**
 * JCA/JCE wrapper for a private key.
 */
class XmssMtPrivateKey : PrivateKey {
    @JvmField
    @Transient
    val algorithmId: ASN1ObjectIdentifier

    @JvmField
    @Transient
    val privateKeyData: XMSSMTPrivateKeyParameters

    /**
     * Null unless built from PrivateKeyInfo, in which case the attributes are carried back into
     * getEncoded.
     */
    @JvmField
    @Transient
    var attributes: ASN1Set? = null

    constructor(algorithmId: ASN1ObjectIdentifier, privateKeyData: XMSSMTPrivateKeyParameters) {
        this.algorithmId = algorithmId
        this.privateKeyData = privateKeyData
    }

    constructor(keyInfo: PrivateKeyInfo) {
        attributes = keyInfo.attributes
        // Stores the tree digest OID from the key parameters, not the outer algorithm identifier.
        algorithmId = XMSSMTKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm
        privateKeyData = org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo) as XMSSMTPrivateKeyParameters
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is XmssMtPrivateKey) {
            return algorithmId == other.algorithmId && privateKeyData.toByteArray()
                .contentEquals(other.privateKeyData.toByteArray())
        }
        return false
    }

    override fun getAlgorithm() = "XMSSMT"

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
        // For example, key bytes hashing to 2 and an OID hash of 5 give 2*37+5 = 79.
        hashCode = Arrays.hashCode(privateKeyData.toByteArray()) * 37 + hashCode
        return hashCode
    }
}
