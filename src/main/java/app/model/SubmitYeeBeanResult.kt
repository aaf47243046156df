/*
 * Gson-parsed reply that keeps its msg key as the exchange-all tip text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SubmitYeeBeanResult(
    @SerializedName("msg")
    val exchangeAllYeeBeanTip: String?,
)
