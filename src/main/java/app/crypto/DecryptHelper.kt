package app.crypto

import android.util.Base64

/**
 * Opens the server's reply text: the server sends its gzipped JSON as Base64. Text that is not
 * Base64 is handed back as its own bytes, which the reader then takes as plain JSON.
 */
class DecryptHelper {

    fun decryptBytes(text: String): ByteArray? =
        try {
            Base64.decode(text.trim(), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            text.toByteArray()
        }

    companion object {
        val instance by lazy { DecryptHelper() }
    }
}
