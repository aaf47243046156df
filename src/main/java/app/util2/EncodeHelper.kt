package app.util2

import com.blankj.utilcode.util.EncodeUtils

object EncodeHelper {

    const val TAG = "EncodeHelper"


    /**
     * Null input is passed on; the result comes straight from EncodeUtils.
     */
    fun encodeBase64(input: String?): String? = input?.let { EncodeUtils.base64Encode2String(it.toByteArray()) }

}
