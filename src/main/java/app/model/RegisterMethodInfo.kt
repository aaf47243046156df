/*
 * Gson-mapped login method entry whose fields default to type 0, empty text and not unbound; the
 * unbound flag stays nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RegisterMethodInfo(
    @SerializedName("login_type")
    val loginType: Int = 0,
    @SerializedName("display_text")
    val displayText: String = "",

    //是否已解绑
    @SerializedName("is_unbound")
    val isUnbound: Boolean? = false
)
