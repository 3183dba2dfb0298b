/*
 * Holds a private key (the private flag is true) for security category 5 or 6. Any other category,
 * or a length that does not match the category, is rejected.
 */
package crypto.keys

import org.bouncycastle.crypto.params.AsymmetricKeyParameter as CipherParameters

class KeyParamsStrict(
    val category: Int,
    key: ByteArray,
) : CipherParameters(true) {
    /**
     * The bytes are copied, so later edits to the caller's array do not reach this object.
     */
    val key: ByteArray = key.copyOf()

    init {
        val expectedSize = when (category) {
            5    -> 5224
            6    -> 12392
            else -> throw IllegalArgumentException("unknown security category: $category")
        }
        require(key.size == expectedSize) { "invalid key size for security category" }
    }
}
