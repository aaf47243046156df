package app.chat.entity

import V0.Q_2
import V0.t_2

/**
 * Stored under table name LoveManorDecorateInfo, not the class name; renaming the class keeps that
 * table.
 */
@t_2(tableName = "LoveManorDecorateInfo")
class DressDecorateInfo(
        @Q_2
        val dressId: Int,
        val updateTime: Long,
        val path: String,
        val sourceFileName: String
)
