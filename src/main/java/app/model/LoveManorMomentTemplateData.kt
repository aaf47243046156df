/*
 * Wraps a nullable JSON "list" of LoveManorMomentTemplateInfo; momentTemplatesAlias returns that
 * same list, so callers must still handle null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.LoveManorMomentTemplateInfo

data class LoveManorMomentTemplateData(
    @SerializedName("list")
    val list: List<LoveManorMomentTemplateInfo>?,
) {
    val momentTemplatesAlias: List<LoveManorMomentTemplateInfo>? get() = list

    override fun toString(): String =
        "LoveManorMomentTemplateData(list=$list)"

}
