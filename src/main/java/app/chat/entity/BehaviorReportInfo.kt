package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.storage.MapJsonConverter

/**
 * @Desc 用戶行為上報數據表
 */
@TypeConverters(MapJsonConverter::class)
@Entity(tableName = "BehaviorReportInfo")
data class BehaviorReportInfo(
    // 主键 （自增）
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,

    // 用户行为参数
    @ColumnInfo(name = "params")
    val params: Map<String, Any>,

    // 上报状态
    @ColumnInfo(name = "status")
    val status: Int = 1
)
