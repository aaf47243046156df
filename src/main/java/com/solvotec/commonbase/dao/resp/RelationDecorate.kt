/*
 * Holds one decoration tied to a relation type, with its properties as a list of key-value pairs.
 * getPropertyValue and getProperty build a map from that list on first call and cache it in
 * propertiesMap for later calls. A propertiesMap that is already set, such as one read from
 * local_properties_map, is used as is. The flags read cat, expiredTime and use, and setUsing
 * writes use.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.LinkedHashMap

@Parcelize
data class RelationDecorate(
    // id
    @SerializedName("id")
    val id: Int,
    // 关系id
    @SerializedName("relationship_id")
    val relationTypeId: Int,
    // 一级和二级
    @SerializedName("cat")
    val cat: Int,
    // 过期时间
    @SerializedName("expired_time")
    val expiredTime: Int?,
    // 名称
    @SerializedName("name")
    val name: String,
    // 等级
    @SerializedName("ranking")
    val level: Int?,
    // 使用状态
    @SerializedName("use")
    var use: Int,
    // 属性
    @SerializedName("properties")
    val properties: List<RelationDecorateKeyValue>,
    @SerializedName("local_properties_map")
    var propertiesMap: Map<String, String>?,
    @SerializedName("tag")
    var labelPic: String?,
    @SerializedName("remark")
    var desc: String?
) : Parcelable {

    fun getPropertyValue(key: String): String {
        // Builds the lookup map from the property list on first use
        if (propertiesMap == null) {
            // LinkedHashMap keeps list order, and a repeated key keeps its last value: pairs a=1,
            // a=2 give a=2.
            val newMap = LinkedHashMap<String, String>()
            properties.forEach {
                newMap[it.key] = it.value
            }
            propertiesMap = newMap
        }
        // A missing key returns an empty string, not null.
        return propertiesMap?.get(key) ?: ""
    }

    val isCatOne: Boolean
        get() = cat == 1

    /**
     * Both a null and a 0 expiredTime count as expired.
     */
    val isExpired: Boolean
        get() = expiredTime == null || expiredTime == 0

    val isCatTwo: Boolean
        get() = cat == 2

    /**
     * Same lookup and cache as getPropertyValue, so a call to either one fills propertiesMap for
     * the other.
     */
    fun getProperty(key: String): String {
        if (propertiesMap == null) {
            val newMap = LinkedHashMap<String, String>()
            properties.forEach {
                newMap[it.key] = it.value
            }
            propertiesMap = newMap
        }
        return propertiesMap?.get(key) ?: ""
    }

    val isUsing: Boolean
        get() = use == 1

    fun setUsing(isUsing: Boolean) {
        use = if (isUsing) 1 else 0
    }
}
