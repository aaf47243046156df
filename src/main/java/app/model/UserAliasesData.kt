/*
 * Wraps the alias list sent under the JSON key "aliases".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserAliasesData(
    @SerializedName("aliases")
    val data: List<UserAliasInfo>?
)
