/*
 * Runs the alias network calls on coroutines. On success it posts an EditAliasEvent, updates
 * UserAliasHelper and tells the view to finish. In setAlias, any failed call hides loading, toasts
 * the message and stops. deleteAlias reports the empty string as the new alias.
 */
package com.solvotec.user.alias

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.user.R
import common.EventBusHelper
import app.log.ToastHelper
import app.event.EditAliasEvent
import netdata.NetData
import app.storage.UserAliasHelper

class EditUserAliasPresenter: BasePresenterImp<EditUserAliasContract.View2>(), EditUserAliasContract.Presenter {
    override fun setAlias(userId: String, alias: String, follow: Boolean) {
        runOnCoroutine {
            showLoading()
            // The follow call must succeed before saving, so a failed follow leaves the alias
            // unsaved.
            if (follow) {
                val followResult = NetData.User.follow(userId, true, 12)
                if (followResult is ApiResult.Failure) {
                    hidLoading()
                    showToast(followResult.exception.message)
                    return@runOnCoroutine
                }
            }

            val saveResult = NetData.User.saveAlias(userId, alias)
            if (saveResult is ApiResult.Failure) {
                hidLoading()
                showToast(saveResult.exception.message)
                return@runOnCoroutine
            }
            // The event is posted before the local store changes, and the view finishes last.
            EventBusHelper.post(EditAliasEvent(userId, alias))
            UserAliasHelper.setAlias(userId, alias)
            (mView as? EditUserAliasContract.View2)?.finishWithAlias(alias)
        }
    }

    override fun deleteAlias(userId: String) {
        runOnCoroutine {
            showLoading()
            val result = NetData.User.deleteAlias(userId)
            // Hidden before the check so loading clears on both outcomes.
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@runOnCoroutine
            }
            UserAliasHelper.removeAlias(userId)
            EventBusHelper.post(EditAliasEvent(userId, ""))
            ToastHelper.showShortRes(R.string.delete_success)
            (mView as? EditUserAliasContract.View2)?.finishWithAlias("")
        }
    }
}
