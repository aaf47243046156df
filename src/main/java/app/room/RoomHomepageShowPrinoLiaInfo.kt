/*
 * Pairs total and collected counts with a list of gift entries.
 */
package app.room

import app.model3.CollectionGiftInfo

data class RoomHomepageShowPrinoLiaInfo(
    // 总计
    val totalCount: Int,
    // 收集数量
    val collectedCount: Int,
    val list: List<CollectionGiftInfo>
)
