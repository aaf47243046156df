/*
 * Implementations get start, per-frame, completion, stop and error events, and may veto playback
 * through shouldPlay.
 */
package app.vap.player

/**
 * VAP视频播放监听接口
 */
interface VapVideoListener {
    /** 视频开始播放 */
    fun onVideoStart()
    
    /** 视频播放完成 */
    fun onVideoComplete()
    
    /**
     * Defaulting to true lets implementers skip it and allow every config.
     */
    fun shouldPlay(config: com.solvotec.vap.core.AnimConfig): Boolean = true
    
    /** 视频播放停止 */
    fun onStop()
    
    /** 播放错误 */
    fun onError(errorType: Int, errorMsg: String?)
    
    /** 每一帧播放回调 */
    fun onFrame(frameIndex: Int, config: com.solvotec.vap.core.AnimConfig?)
}
