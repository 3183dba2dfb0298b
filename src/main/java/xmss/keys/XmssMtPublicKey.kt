/*
 * Adapts Bouncy Castle XMSS^MT public key parameters to java.security.PublicKey, built from an OID
 * and parameters or by parsing an X.509 SubjectPublicKeyInfo. getEncoded produces X.509 bytes and
 * returns null on IOException, while equality and hashing rest on the OID and the parameters' byte
 * form.
 */
package xmss.keys

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory
import java.io.IOException
import java.security.PublicKey
import org.bouncycastle.util.Arrays
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo

/**
 * JCA/JCE wrapper for a public key.
 */
class XmssMtPublicKey : PublicKey {
    @JvmField
    @Transient
    val algorithmId: ASN1ObjectIdentifier

    @JvmField
    @Transient
    val publicKeyData: XMSSMTPublicKeyParameters

    constructor(algorithmId: ASN1ObjectIdentifier, publicKeyData: XMSSMTPublicKeyParameters) {
        this.algorithmId = algorithmId
        this.publicKeyData = publicKeyData
    }

    constructor(keyInfo: SubjectPublicKeyInfo) {
        // The cast throws ClassCastException if the parsed key is not XMSS^MT.
        publicKeyData = org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(keyInfo) as XMSSMTPublicKeyParameters
        // Must come after the line above, since the OID is read from the just-parsed parameters.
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

    override fun getEncoded(): ByteArray? {
        return try {
            SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(publicKeyData).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "X.509"

    override fun hashCode(): Int {
        var hashCode = algorithmId.hashCode()
        // For example, byte hash 10 and OID hash 3 combine to 10*37+3 = 373.
        hashCode = Arrays.hashCode(publicKeyData.toByteArray()) * 37 + hashCode
        return hashCode
    }
}
