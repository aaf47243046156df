/*
 * Gson result where isTeenModePwdSet is true only for status 1.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HasSetTeenModePwdResult(
    @SerializedName("status")
    val status: Int
) {

    //是否有设置青少年模式密码
    fun isTeenModePwdSet(): Boolean = status == 1
}
