package xmss.keys

import ii.k_2
import java.io.IOException
import java.security.PublicKey
import kotlin.jvm.internal.l_2
import tw.n_2
import xx.v_2
import zw.b_2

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
        publicKeyData = wx.d_2.a(keyInfo) as v_2
        // The algorithm id comes from the parsed key data, so the data must be read first.
        algorithmId = k_2.m0(publicKeyData.y)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is XmssMtPublicKey) {
            return algorithmId.p(other.algorithmId) && publicKeyData.a()
                .contentEquals(other.publicKeyData.a())
        }
        return false
    }

    override fun getAlgorithm() = "XMSSMT"

    /**
     * An IOException during encoding yields null, not an exception.
     */
    override fun getEncoded(): ByteArray? {
        return try {
            k_2.W(publicKeyData).getEncoded()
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
        hashCode = l_2.l0(publicKeyData.a()) * 37 + hashCode
        return hashCode
    }
}
