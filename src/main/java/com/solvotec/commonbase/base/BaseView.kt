package com.solvotec.commonbase.base

/**
 * Only showLoadSirEmpty has a default body, so implementers may skip it; showLoading's message
 * defaults to null.
 */
interface BaseView {
    /**
     * 显示loadsir的加载动画
     */
    fun showLoadSirLoading()

    /**
     * 显示loadsir的加载错误界面
     */
    fun showLoadSirError(errorMsg: String?)

    /**
     * 显示loadsir的空数据界面
     */
    fun showLoadSirEmpty() {}

    /**
     * 显示loadsir的正常内容界面
     */
    fun showLoadSirSuccess()

    /**
     * 显示加载中动画提示,
     * 建议用 [.showLoadSirLoading] 代替
     *
     * @param msg 显示消息，可为空
     */
    fun showLoading(msg: String? = null)

    /**
     * 关闭loading动画
     */
    fun hideLoading()
}
