/*
 * Sends profile edits to NetData inside coroutines and reports the outcome to the view: failures
 * show the exception message as a toast, and successes call onUploadFinished. The nickname and
 * introduction paths call showLoading before handing a one-entry map to updateUserInfo, which only
 * hides the indicator, so showLoading must come first. showUserType reads an edit limit without a
 * loading indicator and passes it to onSuccessResult.
 */
package com.solvotec.user.edit

import app.common.flow.ApiResult
import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.LanguageInfo
import netdata.NetData

class UpdateUserInfoPresenter : BasePresenterImp<EditProfileContract2.ProfileEditCallback>(), EditProfileContract2.EditProfileView {

    /**
     * 上传修改的用户数据
     * @param params 上传数据
     */

    fun updateUserInfo(params: HashMap<String, Any>) {
        // hidLoading runs before the result is checked, so the indicator closes on both failure
        // and success.
        doOnCoroutine {
            val result = NetData.updateInfo(params)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            mView?.onUploadFinished()
        }
    }

    /**
     * 更新昵称
     */
    override fun showNickname(nickname: String) {
        showLoading()
        val map = HashMap<String, Any>(2).also { it["nickname"] = nickname }
        updateUserInfo(map)
    }

    /**
     * 更新个人介绍
     */
    override fun showIntroduce(introduce: String) {
        showLoading()

        //如果信为空，则清空个人介绍
        if (introduce.isEmpty()) {
            // An empty introduction is sent as a clear request with argument 1, not as an update
            // with an empty string; the return below stops updateUserInfo from also running.
            doOnCoroutine {
                val result = NetData.User.clearUserInfo(1)
                hidLoading()
                if (result is ApiResult.Failure) {
                    showToast(result.exception.message)
                    return@doOnCoroutine
                }
                mView?.onUploadFinished()
            }
            return
        }

        val map = HashMap<String, Any>(2).also { it["introduce"] = introduce }
        updateUserInfo(map)
    }

    // 获取修改用户资料的限制
    override fun showUserType(type: Int) {
        doOnCoroutine {
            val result = NetData.User.updateMsgSettings(type)
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            // Any result that is not a Failure is cast to Success here, and its isEnabled and
            // message fields become the ModifyUserDataLimit.
            val data = (result as ApiResult.Success).data
            mView?.onSuccessResult(
                ModifyUserDataLimit(
                    data.isEnabled,
                    data.message
                )
            )
        }

    }

    /**
     * 保存希望练习的语言
     * @param interestLanguages 选择的语言列表
     */
    override fun showInterestLanguages(interestLanguages: List<LanguageInfo>) {
        showLoading()
        doOnCoroutine {
            val result = NetData.User.setLearnLanguage(interestLanguages)
            hidLoading()
            if (result is ApiResult.Failure) {
                showToast(result.exception.message)
                return@doOnCoroutine
            }
            mView?.onUploadFinished()
        }
    }

}
