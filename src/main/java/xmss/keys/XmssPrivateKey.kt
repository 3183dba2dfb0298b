/*
 * Presents Bouncy Castle XMSS private key parameters as a java.security.PrivateKey. It is created
 * from an OID and parameters, or parsed from a PKCS#8 PrivateKeyInfo, keeping that info's
 * attributes. The three fields are transient, so default Java serialization skips them. Equality
 * and hash compare the OID and the serialized parameters by content.
 */
package xmss.keys

import java.io.IOException
import java.security.PrivateKey
import org.bouncycastle.util.Arrays
import org.bouncycastle.pqc.asn1.XMSSKeyParams
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo

/**
 * JCA/JCE wrapper for a private key.
 */
class XmssPrivateKey : PrivateKey {
    @JvmField
    @Transient
    val algorithmId: ASN1ObjectIdentifier

    @JvmField
    @Transient
    val privateKeyData: XMSSPrivateKeyParameters

    /**
     * Stays null for keys built from raw parameters, so their PKCS#8 output carries no attributes.
     */
    @JvmField
    @Transient
    var attributes: ASN1Set? = null

    constructor(algorithmId: ASN1ObjectIdentifier, privateKeyData: XMSSPrivateKeyParameters) {
        this.algorithmId = algorithmId
        this.privateKeyData = privateKeyData
    }

    constructor(keyInfo: PrivateKeyInfo) {
        attributes = keyInfo.attributes
        algorithmId = XMSSKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm
        // Throws ClassCastException when the parsed key is not XMSS.
        privateKeyData = org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo) as XMSSPrivateKeyParameters
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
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
            // Encoding failures surface as null, not as an exception.
            null
        }
    }

    override fun getFormat() = "PKCS#8"

    override fun hashCode(): Int {
        var hashCode = algorithmId.hashCode()
        // For example, parameter bytes hashing to 4 and an OID hash of 1 give 4*37+1 = 149.
        hashCode = Arrays.hashCode(privateKeyData.toByteArray()) * 37 + hashCode
        return hashCode
    }
}
