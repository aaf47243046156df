/*
 * Gson-mapped real-name state: whether the check is enabled, and its status code.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RealNameStatus(
    @SerializedName("enable")
    val realNameEnable: Boolean,
    @SerializedName("status")
    val status: Int?
) {
    /**是否通过*/
    fun isApproved(): Boolean {
        // A null status counts as not approved, and only 1 approves.
        return this.status?.let {
            it == 1
        } ?: false
    }
}
