/*
 * Sends avatar-history requests to the user API and reports each outcome to the attached view.
 * Both operations show a loading state inside a coroutine and hide it once the call returns,
 * whatever the result. On failure they toast the error message, or an empty text if it has none.
 * On success they toast a shared confirmation and call back the view.
 */
package com.solvotec.user.edit.avatar

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.user.R
import net.NetData

/**
 *  desc   : 更新头像Presenter实现类
 */
class HistoryAvatarPresenter : BasePresenterImp<AvatarContract.View2>(), AvatarContract.Presenter {
    override fun deleteHistoryAvatar(id: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.User.deleteHeadByHistory(id)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                // Returns early so that a failed request never reaches the success toast or the
                // view callback.
                return@doOnCoroutine
            }
            showToast(R.string.opt_success)
            // Reached only on success, and skipped quietly if no view is attached.
            mView?.onUpdateAvatarClicked()
        }
    }

    /**
     * 保存头像
     */
    override fun saveAvatar(avatar: String) {
        doOnCoroutine {
            showLoading()
            val result = NetData.User.updateHeadByHistory(avatar)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message ?: "")
                return@doOnCoroutine
            }
            showToast(R.string.opt_success)
            mView?.onAvatarChanged(avatar)
        }
    }
}
