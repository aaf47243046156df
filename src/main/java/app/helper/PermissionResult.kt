/*
 * Holds a permission outcome that Gson reads from JSON under the keys is_success and is_never.
 */
package app.helper

import com.google.gson.annotations.SerializedName

data class PermissionResult(
        @SerializedName("is_success")
        val isSuccess: Boolean,
        @SerializedName("is_never")
        val isNever: Boolean? = null
)
