package app.room.video

import android.view.View
import o8.c_2

/**
 * 房间视频信息
 *
 * @property videoView 视频视图
 * @property renderComplete 渲染完成标记
 * @property mosaicEndTime 马赛克结束时间
 * @property isStarted 是否已开始
 */
data class RoomVideoInfo(
    @c_2("video_view")
    val videoView: View,
    
    @c_2("render_completed")
    var renderComplete: Boolean = false,
    
    @c_2("mosaic_end_time")
    var mosaicEndTime: Int = 0,
    
    @c_2("is_started")
    var isStarted: Boolean = false
)
