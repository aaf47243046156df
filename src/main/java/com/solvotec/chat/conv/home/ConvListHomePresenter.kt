/*
 * Asks the server whether the user may create a group chat, showing a loading indicator during the
 * request. The result either calls the view's onCreateGroupAllowed or shows a toast.
 */
package com.solvotec.chat.conv.home

import com.solvotec.chat.R
import com.solvotec.commonbase.base.BasePresenterImp
import app.helper.EventReporter
import netdata.NetData
import app.common.flow.ApiResult

class ConvListHomePresenter : BasePresenterImp<ConvListHomeContract.ConvListHomeView>(), ConvListHomeContract.ConvListHomePresenterApi {

    override fun checkCreateGroupPower() {
        // The create-chat action is reported before the request, so it is counted even when the
        // check fails.
        EventReporter.reportConvListCreateChat()
        //判断是否有创建权限
        doOnCoroutine {
            showLoading()
            val result = NetData.getCreatePower()
            hidLoading()
            // On failure, the exception message is shown as a toast and the coroutine stops.
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }

            // Status 0 means creation is allowed; any other status shows the denial message.
            if ((result as ApiResult.Success).data.status == 0) {
                mView?.onCreateGroupAllowed()
            } else {
                showToast(R.string.chat_group_create_power)
            }
        }
    }
}
