package app.model

import o8.c_2

/**
 * 已建立关系的数据类。
 */
data class AllBuiltRelationData(
    @field:c_2("datas")
    val data: List<RelationSimpleInfo>?
) {
    val relations: List<RelationSimpleInfo>? get() = data
    val relationsValue: List<RelationSimpleInfo>? get() = data
}
