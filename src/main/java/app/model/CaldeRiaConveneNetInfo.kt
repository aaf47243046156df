/*
 * Carries the JSON "global_limit" and "global_remaining" convene counts, plus an optional list of
 * invited identities that defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CaldeRiaConveneNetInfo(
    @SerializedName("global_limit") val totalGlobalConveneCount: Int,
    @SerializedName("global_remaining") val remainingGlobalConveneCount: Int,
    @SerializedName("private_invited_identities") val invitedIdentity: List<String>? = null
)
