/*
 * Gson wrapper that maps the JSON "styles" array into the data list.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RelationDecorate

data class AllDecorateData(
    @SerializedName("styles") val data: List<RelationDecorate>
)
