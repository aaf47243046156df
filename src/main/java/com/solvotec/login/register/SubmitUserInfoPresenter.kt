/*
 * Presenter that submits the registration profile. submitProfile shows loading, logs every input,
 * then hands the inputs and itself to SubmitInfoCoroutine, which runs through doOnCoroutine.
 */
package com.solvotec.login.register

import util.AppLogger
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.PickedMediaInfo

class SubmitUserInfoPresenter : BasePresenterImp<RegisterContract.RegisterView>(),
    RegisterContract.RegisterPresenter {
    override fun submitProfile(
        loginType: Int,
        media: PickedMediaInfo?,
        nickname: String,
        birthday: String,
        gender: Int
    ) {
        showLoading()
        // The user's display name is what gets passed to the coroutine as its thirdAvatar
        // argument.
        val thirdAvatar = UserInfoManager.getDisplayName()
        AppLogger.logInfo(
            TAG,
            "submitInfo loginType: ${loginType} media: ${media} nickname：${nickname} birthday：${birthday} gender：${gender} thirdAvatar:${thirdAvatar}"
        )
        // Loading is shown before the work is queued, and the coroutine receives this presenter.
        doOnCoroutine(
            SubmitInfoCoroutine(
                thirdAvatar,
                this,
                loginType,
                nickname,
                birthday,
                gender,
                media
            )
        )
    }

    companion object {
        /**
         * The avatar loader extension imports this tag for its own log lines.
         */
        const val TAG = "SubmitUserInfoPresenter"
    }
}
