package app.social2

/**
 * type may be null in every callback. When present, it names the share target.
 */
interface ShareStateListener {
    /**
     * 开始分享
     * @param type 分享的目标
     */
    fun onStart(type: Int?)

    /**
     * 分享错误
     * @param type 分享的目标
     * @param throwable 错误
     */
    fun onError(type: Int?, throwable: Throwable?)

    /**
     * 分享完成
     * @param type 分享的目标
     */
    fun onComplete(type: Int?)

    /**
     * 分享取消
     * @param type 分享的目标
     */
    fun onCancel(type: Int?)
}
