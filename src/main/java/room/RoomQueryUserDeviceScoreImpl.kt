/*
 * Returns a device score cached through SpHelper. A stored -1 means the score was never fetched,
 * so AgoraHelper.queryDeviceScore2 is asked, and only positive results are stored, so a failed
 * query is tried again on the next call.
 */
package room

import androidx.annotation.Keep
import app.init.QueryUserDeviceScore
import app.helper.AppScopeHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.rtc.AgoraHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Keep
class RoomQueryUserDeviceScoreImpl : QueryUserDeviceScore {

    override suspend fun queryUserDeviceScore(): Int {

        return withContext(AppScopeHelper.commonDispatcher) {
            suspendCancellableCoroutine { continuation ->
                var scoreByAgora = SpHelper.getAgoraQueryDeviceScore()
                if (scoreByAgora == -1) {
                    // 未请求过，向 Agora 请求评分
                    scoreByAgora = AgoraHelper.queryDeviceScore2()
                    // A score of 0 or below is still returned to the caller but is not cached.
                    if (scoreByAgora > 0) {
                        SpHelper.setAgoraQueryDeviceScore(scoreByAgora)
                    } else {
                        LogHelper.instance.logWarn("RoomQueryUserDeviceScoreImpl", "queryUserDeviceScore failure scoreByAgora:$scoreByAgora")
                    }
                }

                // Resumes only if the caller has not been cancelled meanwhile.
                if (continuation.isActive) {
                    continuation.resume(scoreByAgora)
                }
            }
        }
    }
}
