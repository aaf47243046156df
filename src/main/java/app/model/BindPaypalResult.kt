/*
 * Gson-parsed PayPal bind reply, and accountName simply returns the account field.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BindPaypalResult(
    @SerializedName("account")
    val account: String = ""
) {
    val accountName: String get() = account
}
