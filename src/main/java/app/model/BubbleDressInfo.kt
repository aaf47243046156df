package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.BubbleDressKeyValue

/**
 * 气泡装扮信息
 * @property dressId 装扮 ID
 * @property resource 资源链接列表
 * @property cacheable 是否可缓存
 * @property properties 属性列表
 */
data class BubbleDressInfo(
    @SerializedName("id")
    val dressId: Int,
    @SerializedName("resource")
    val resource: List<String>,
    @SerializedName("cacheable")
    val cacheable: Int,
    @SerializedName("properties")
    val properties: List<BubbleDressKeyValue>?
) {
    /** 按 key 获取属性值，有多个匹配时取最后一个，无匹配时返回空串 */
    fun getPropertyValue(key: String): String {
        var result = ""
        // A null properties list skips the loop and returns the empty string.
        properties?.forEach {
            // No early break, so a later entry with the same key overwrites an earlier one.
            if (it.getKeyText() == key) {
                result = it.getValueText()
            }
        }
        return result
    }
}
