/*
 * Contract the red packet rain logic calls to show, close and query its dialog.
 */
package app.redpacket.rain

import com.solvotec.commonbase.dao.resp.RedPacketRainDetail

/**
 * 红包雨view逻辑
 */
interface RedRainView {
    /**
     * 展示弹窗
     */
    fun showReadPacketRainDialog(rainDetail: RedPacketRainDetail)

    /**
     * 关闭弹窗
     */
    fun dismissDialog()

    fun isDialogShowing(): Boolean
}
