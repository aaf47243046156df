package app.room.video

import android.view.View
import com.google.gson.annotations.SerializedName

/**
 * 房间视频信息
 *
 * @property videoView 视频视图
 * @property renderComplete 渲染完成标记
 * @property mosaicEndTime 马赛克结束时间
 * @property isStarted 是否已开始
 */
data class RoomVideoInfo(
    @SerializedName("video_view")
    val videoView: View,
    
    @SerializedName("render_completed")
    var renderComplete: Boolean = false,
    
    @SerializedName("mosaic_end_time")
    var mosaicEndTime: Int = 0,
    
    @SerializedName("is_started")
    var isStarted: Boolean = false
)
