package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * @Desc 用戶行為上報數據狀態變更
 */
@Entity
data class BehaviorReportInfoStatusChange(
        @ColumnInfo(name = "id")
        val id: Int = 0,

        // 上报状态
        @ColumnInfo(name = "status")
        val status: Int = 0
)
