/*
 * Presents Bouncy Castle XMSS public key parameters as a java.security.PublicKey, built from an
 * OID and parameters or from a parsed X.509 SubjectPublicKeyInfo. Equality and hashing use the
 * parameters' getEncoded, which can throw IOException. When it does, equals reports false and
 * hashCode falls back to the OID hash.
 */
package xmss.keys

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory
import java.io.IOException
import java.security.PublicKey
import org.bouncycastle.util.Arrays
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo

/**
 * JCA/JCE wrapper for a public key.
 */
class XmssPublicKey : PublicKey {
    @JvmField
    @Transient
    val algorithmId: ASN1ObjectIdentifier

    @JvmField
    @Transient
    val publicKeyData: XMSSPublicKeyParameters

    constructor(algorithmId: ASN1ObjectIdentifier, publicKeyData: XMSSPublicKeyParameters) {
        this.algorithmId = algorithmId
        this.publicKeyData = publicKeyData
    }

    constructor(keyInfo: SubjectPublicKeyInfo) {
        publicKeyData = org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(keyInfo) as XMSSPublicKeyParameters
        // Ordered after the parse because the OID comes from the parsed parameters.
        algorithmId = publicKeyData.parameters.treeDigestOID
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is XmssPublicKey) {
            return try {
                algorithmId == other.algorithmId && publicKeyData.getEncoded()
                    .contentEquals(other.publicKeyData.getEncoded())
            } catch (e: IOException) {
                // A failed encoding makes distinct instances unequal even if their key material
                // matches.
                false
            }
        }
        return false
    }

    override fun getAlgorithm() = "XMSS"

    override fun getEncoded(): ByteArray? {
        return try {
            SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(publicKeyData).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "X.509"

    override fun hashCode(): Int {
        return try {
            var hashCode = algorithmId.hashCode()
            // For example, encoded hash 6 and OID hash 2 yield 6*37+2 = 224.
            hashCode = Arrays.hashCode(publicKeyData.getEncoded()) * 37 + hashCode
            hashCode
        } catch (e: IOException) {
            // Every key reaching this path hashes by its digest OID alone.
            algorithmId.hashCode()
        }
    }
}
