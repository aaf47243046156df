/*
 * Backs the push-notification settings screen. It registers or clears push credentials with the IM
 * layer, and reads and writes the notice configuration through the user API. Failures are shown as
 * toasts. Every operation runs inside doOnCoroutine. A successful write triggers a fresh load, so
 * the view shows the configuration the server returns rather than the values it sent.
 */
package com.solvotec.user.notification

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.PushNotificationConfig
import com.solvotec.im.manager.ImManager
import app.helper.SpHelper
import net.NetData
import app.common.flow.ApiResult

class PushNotificationPresenter: BasePresenterImp<PushNotificationContract.PushNotificationView>(),
    PushNotificationContract.Presenter {

    override fun updateReceiveNotification(isReceiveNotification: Boolean) {
        doOnCoroutine {
            //更新设置推送配置
            var pushId: Long? = null
            var pushToken: String? = null
            if (isReceiveNotification) {
                pushId = SpHelper.pushId
                pushToken = SpHelper.pushToken
            }
            ImManager.updatePushConfig(pushId, pushToken)
        }

    }

    override fun loadNotificationInfo() {
        doOnCoroutine {
            // Only the Failure and Success branches of ApiResult are handled, and the ?. call does
            // nothing when mView is null.
            when (val result = NetData.UserApi.getNoticeConfig()) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    mView?.showNotificationInfo(result.data)
                }
            }
        }
    }

    override fun updateNotificationStatus(status: Int, config: PushNotificationConfig?) {
        doOnCoroutine {
            when (val result = NetData.UserApi.setNoticeConfig(status,config)) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    //更新页面状态
                    loadNotificationInfo()
                }
            }
        }
    }


}
