/*
 * Gson-parsed enable flag and optional message, passed on unchanged through isEnabled and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ModifyUserDataLimit(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("msg")
    val msg: String?,
) {
    val isEnabled: Boolean get() = enable
    val message: String? get() = msg
}
