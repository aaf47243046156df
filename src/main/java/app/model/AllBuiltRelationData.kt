/*
 * Holds the relation list read from the JSON key datas; the list may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 已建立关系的数据类。
 */
data class AllBuiltRelationData(
    @field:SerializedName("datas")
    val data: List<RelationSimpleInfo>?
) {
    val relations: List<RelationSimpleInfo>? get() = data
    val relationsValue: List<RelationSimpleInfo>? get() = data
}
