/*
 * Gson wrapper whose single field takes the JSON "list" array of AppConfigItem entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppConfig(@SerializedName("list") val list: List<AppConfigItem>)
