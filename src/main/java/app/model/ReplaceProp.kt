/*
 * Pairs one prop with its related props, read by Gson from the "prop" and "related" fields.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.PropsInfo

/**
 * 替换道具
 * @property prop 当前道具
 * @property relatedGift 相关道具列表
 */
data class ReplaceProp(
    @SerializedName("prop")
    val prop: PropsInfo,
    @SerializedName("related")
    val relatedGift: List<PropsInfo>
) {
    /**
     * Returns relatedGift directly.
     */
    val relatedValue: List<PropsInfo> get() = relatedGift

    /**
     * Returns prop directly.
     */
    val propValue: PropsInfo get() = prop
}
