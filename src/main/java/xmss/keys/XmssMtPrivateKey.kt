package xmss.keys

import java.io.IOException
import java.security.PrivateKey
import kotlin.jvm.internal.l_2
import crypto.pair.j_2
import tw.n_2
import tw.w_2
import xx.t_2
import yw.b_2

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
        attributes = keyInfo.B
        algorithmId = j_2.k(keyInfo.z.z).B.y
        privateKeyData = wx.a_2.a(keyInfo) as t_2
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Equal only to another XmssMtPrivateKey with a matching algorithm id and identical key
        // bytes, so an XmssPrivateKey never matches.
        if (other is XmssMtPrivateKey) {
            return algorithmId.p(other.algorithmId) && privateKeyData.a()
                .contentEquals(other.privateKeyData.a())
        }
        return false
    }

    override fun getAlgorithm() = "XMSSMT"

    /**
     * Returns null instead of throwing when encoding fails with an IOException.
     */
    override fun getEncoded(): ByteArray? {
        return try {
            h1.f_2.a0(privateKeyData, attributes).getEncoded()
        } catch (e: IOException) {
            null
        }
    }

    override fun getFormat() = "PKCS#8"

    override fun hashCode(): Int {
        var hashCode = algorithmId.hashCode()
        hashCode = l_2.l0(privateKeyData.a()) * 37 + hashCode
        return hashCode
    }
}
