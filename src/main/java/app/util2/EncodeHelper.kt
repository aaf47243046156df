package app.util2

import com.blankj.utilcode.util.C_2

object EncodeHelper {

    const val TAG = "EncodeHelper"


    /**
     * Null input is passed on; the result comes straight from C_2.
     */
    fun encodeBase64(input: String?): String? = C_2.l(input)

}
