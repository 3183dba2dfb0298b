package xmss.keys

import java.io.IOException
import java.security.PrivateKey
import kotlin.jvm.internal.l_2
import crypto.pair.i_2
import tw.n_2
import tw.w_2
import xx.z_2
import yw.b_2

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
        attributes = keyInfo.B
        algorithmId = i_2.k(keyInfo.z.z).A.y
        privateKeyData = wx.a_2.a(keyInfo) as z_2
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Compares algorithm ids and raw key bytes, so an XmssMtPrivateKey is never equal.
        if (other is XmssPrivateKey) {
            return algorithmId.p(other.algorithmId) && privateKeyData.a()
                .contentEquals(other.privateKeyData.a())
        }
        return false
    }

    override fun getAlgorithm() = "XMSS"

    override fun getEncoded(): ByteArray? {
        return try {
            h1.f_2.a0(privateKeyData, attributes).getEncoded()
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
        hashCode = l_2.l0(privateKeyData.a()) * 37 + hashCode
        return hashCode
    }
}
