/*
 * Gson-mapped config pairing a button label with a jump URL, both multilingual.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class AppConfigWorkOrderInfo(
    @SerializedName("button_text")
    var buttonText: MultiLangStrInfo? = null,
    @SerializedName("jump_url")
    var jumpUrl: MultiLangStrInfo? = null
)
