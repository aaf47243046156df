package app.util2

import com.blankj.utilcode.util.EncryptUtils

object EncryptHelper {
    const val TAG = "EncryptHelper"

    /**
     * Overloads take text or raw bytes; each returns EncryptUtils' string unchanged.
     */
    fun encryptMd5ToString(input: String): String {
        return EncryptUtils.encryptMD5ToString(input)
    }

    fun encryptMd5ToString(input: ByteArray): String {
        return EncryptUtils.encryptMD5ToString(input)
    }
}
