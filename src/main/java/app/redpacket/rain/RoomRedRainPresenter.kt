/*
 * Fetches red packet rain data on coroutines and hands it to RedPacketRainManage. Each method
 * stamps the requested rainId onto the response before forwarding it. getRedPacketRainResult and
 * getRedPacketRainDetail drop errors silently, while checkRedPacketResult shows a loading dialog
 * and toasts failures.
 */
package app.redpacket.rain

import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.log.ToastHelper
import com.solvotec.commonbase.base.BasicPresenter
import net.NetData

/**
 * 红包雨逻辑处理
 */
class RoomRedRainPresenter(val manage: RedPacketRainManage) : BasicPresenter() {

    /**
     * 更新红包雨结束后结果
     */
    fun getRedPacketRainResult(endRainId: String) {
        doOnCoroutine {
            val apiResult = NetData.Room.getRainResult(endRainId)
            if (apiResult is ApiResult.Error) {
                return@doOnCoroutine
            }
            // Any result that is not Error is cast to Success, and the cast throws if it is
            // neither.
            val result = (apiResult as ApiResult.Success).data
            result.rainId = endRainId
            manage.setRainResult(result)
        }
    }

    /**
     * 获取结果数据
     */
    fun checkRedPacketResult(rainId: String?) {
        // A null or empty id returns before any request, so no loading dialog appears.
        if (rainId.isNullOrEmpty()) return
        doOnCoroutine {
            LoadingDialogHelper.instance.show()
            val apiResult = NetData.Room.getRainResult(rainId)
            // The dialog is dismissed before the error check, so it closes on failure as well as
            // on success.
            LoadingDialogHelper.instance.dismiss()
            if (apiResult is ApiResult.Error) {
                ToastHelper.showShort(apiResult.exception.message)
                return@doOnCoroutine
            }
            val result = (apiResult as ApiResult.Success).data
            result.rainId = rainId
            manage.showResult(result)
        }
    }

    /**
     * 获取红包雨详情
     */
    fun getRedPacketRainDetail(rainId: String) {
        doOnCoroutine {
            val apiResult = NetData.Room.getRainInfo(rainId)
            if (apiResult is ApiResult.Error) {
                return@doOnCoroutine
            }
            val rainDetail = (apiResult as ApiResult.Success).data
            rainDetail.rainId = rainId
            manage.updateRedPacketDetail(rainDetail)
        }
    }
}
