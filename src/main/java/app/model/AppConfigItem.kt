/*
 * Gson-mapped key/value pair whose value is typed Any?, so any JSON value, or null, fits.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppConfigItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value:Any?
){
    override fun toString(): String {
        return "AppConfigItem(key=$key, value=$value)"
    }
}
