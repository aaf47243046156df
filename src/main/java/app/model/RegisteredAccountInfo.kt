/*
 * Gson-mapped reply saying whether to show mobile login and listing registered accounts;
 * accountsRaw returns the nullable list unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RegisteredAccountInfo(
    @SerializedName("show_mobile_login")
    val showMobileLogin: Boolean? = false,
    @SerializedName("accounts")
    val accounts: List<RegisteredAccountItemInfo>? = null
) {
    val accountsRaw: List<RegisteredAccountItemInfo>? get() = accounts
}
