package vap.anim

import com.solvotec.vap.core.AnimConfig
import app.vap.log.AnimLogger
import app.vap.player.VapVideoListener

/**
 * onStop must be supplied (it is called when playing fails); onEnd defaults to a no-op.
 */
class VapAnimCallback (
    val onEnd: () -> Unit = { },
    val onStop: () -> Unit) :
    VapVideoListener {


    //播放开始
    override fun onVideoStart() {
        AnimLogger.log("VapAnim", "onVideoStart")
    }


    //播放结束
    override fun onVideoComplete() {
        AnimLogger.log("VapAnim", "onVideoComplete")
        onEnd.invoke()
    }

    // A stop calls neither onEnd nor onStop.
    override fun onStop() {
    }

    //播放失败
    override fun onError(errorType: Int, errorMsg: String?) {
        AnimLogger.log("VapAnim", "onFailed errorType:$errorType,errorMsg:$errorMsg")
        onStop.invoke()
    }

    override fun onFrame(frameIndex: Int, config: AnimConfig?) {

    }
}
