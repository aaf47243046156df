package vap.anim

import app.vap.config.AnimConfig
import app.vap.log.AnimLogger
import app.vap.player.VapVideoListener

/**
 * playError must be supplied; playEnd defaults to a no-op.
 */
class VapAnimCallback (
    val playEnd: () -> Unit = { },
    val playError: () -> Unit) :
    VapVideoListener {


    //播放开始
    override fun onVideoStart() {
        AnimLogger.log("VapAnim", "onVideoStart")
    }


    //播放结束
    override fun onVideoComplete() {
        AnimLogger.log("VapAnim", "onVideoComplete")
        playEnd.invoke()
    }

    // A stop calls neither playEnd nor playError.
    override fun onVideoStop() {
    }

    //播放失败
    override fun onFailed(errorType: Int, errorMsg: String?) {
        AnimLogger.log("VapAnim", "onFailed errorType:$errorType,errorMsg:$errorMsg")
        playError.invoke()
    }

    override fun onVideoFrame(frameIndex: Int, config: AnimConfig?) {

    }
}
