/*
 * Gson wrapper that reads the JSON "relationship" object into data.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RelationDetail

data class RelationDetailData(
    @SerializedName("relationship")
    val data: RelationDetail
)
