/*
 * Gson model carrying the one string read from the token key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PhoneChangeBindToken(
        @SerializedName("token")
        val token: String
)
