package app.chat.entity

import V0.Q_2
import V0.t_2

/**
 * Table LoveManorPetDecorateInfo; keyed by string resId, unlike DressDecorateInfo's integer
 * dressId.
 */
@t_2(tableName = "LoveManorPetDecorateInfo")
class PetDecorateInfo(
        @Q_2
        val resId: String,
        val updateTime: Long,
        val path: String,
        val sourceFileName: String
)
