/*
 * Gson wrapper for the JSON "functions" list of FunctionInfo, possibly null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FamilyConfigInfo(
    @SerializedName("functions")
    val functions: List<FunctionInfo>?
)
