/*
 * Defines both sides of the notification settings screen: the presenter loads data and reports it
 * through showNotificationInfo, and it sends status and config updates.
 */
package com.solvotec.user.notification

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.PushNotificationConfig
import app.model.PushNotificationInfo

class PushNotificationContract {
    interface PushNotificationView : BaseView {
        fun showNotificationInfo(pushNotificationInfo: PushNotificationInfo)
    }

    interface Presenter : MvpPresenter<PushNotificationView> {
        fun loadNotificationInfo()

        fun updateNotificationStatus(status: Int, config: PushNotificationConfig?)

        fun updateReceiveNotification(isReceiveNotification: Boolean)
    }
}
