/*
 * Holds one gift collection set read from JSON through Gson's SerializedName keys: its gift
 * entries, id, name, total and collected counts, creation time and picture URL. It can also report
 * whether the whole set has been collected.
 */
package app.model

import app.model3.CollectionGiftInfo
import com.google.gson.annotations.SerializedName

data class CollectionGiftSet(
    @SerializedName("gift_set")
    val setList: List<CollectionGiftInfo>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    /** 图鉴总数 */
    @SerializedName("total")
    val total: Int?,
    /** 已集齐的图鉴数量 */
    @SerializedName("collect_num")
    val collectNum: Int?,
    /** 创建时间 */
    @SerializedName("ct")
    val createTime: Long? = 0,
    @SerializedName("url")
    val illustrationsPic: String? = null
) {
    /** 当前图鉴总数是否集齐了 */
    fun isCollectedFull(): Boolean {
        // A null count on either side means the set is treated as not full. Otherwise, full means
        // collectNum is at least total, so 5 of 5 or 6 of 5 gives true and 4 of 5 gives false.
        return if (collectNum != null && total != null) {
            collectNum >= total
        } else {
            false
        }
    }

    override fun toString(): String {
        return "CollectionGiftSetData(" +
                "setList=$setList, " +
                "id=$id, " +
                "name=$name, " +
                "total=$total, " +
                "collectNum=$collectNum, " +
                "createTime=$createTime, " +
                "illustrationsPic=$illustrationsPic" +
                ")"
    }
}
