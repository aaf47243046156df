/*
 * Wraps the prop resource list that is read under the prop_resources key.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 道具资源数据
 */
data class PropResData(
    /**
     * 列表
     */
    @SerializedName("prop_resources")
    val data: List<PropResInfo>
) {
    /**
     * Builds a new mutable copy on every read, so edits to it never reach data.
     */
    val propResourcesValue: MutableList<PropResInfo>? get() = data.toMutableList()

    override fun toString(): String {
        return "PropResData(data=$data)"
    }
}
