package app.util2

import com.blankj.utilcode.util.D_2

object EncryptHelper {
    const val TAG = "EncryptHelper"

    /**
     * Overloads take text or raw bytes; each returns D_2's string unchanged.
     */
    fun encryptMd5ToString(input: String): String {
        return D_2.V(input)
    }

    fun encryptMd5ToString(input: ByteArray): String {
        return D_2.X(input)
    }
}
