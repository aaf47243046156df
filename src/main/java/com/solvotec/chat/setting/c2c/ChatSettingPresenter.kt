/*
 * Presenter for a one-to-one chat settings screen: it loads a user's profile and auto-translate
 * state into the view, and sends follow, block and auto-translate changes. Network calls run
 * inside doOnCoroutine and return an ApiResult. A Failure shows the exception message as a toast,
 * and a Success pushes values to mView. Because mView is nullable, view updates are skipped once
 * the view is gone. Auto-translate writes go through ChatTranslateHelper's async methods and are
 * not awaited.
 */
package com.solvotec.chat.setting.c2c

import app.chat.entity.UserAutoTranslate
import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.BlackListHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.storage.UserAliasHelper
import chat.ChatTranslateHelper
import com.solvotec.chat.setting.c2c.ChatSettingContract.Presenter
import com.solvotec.chat.setting.c2c.ChatSettingContract.View2
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.withContext
import netdata.NetData

class ChatSettingPresenter : BasePresenterImp<View2>(), Presenter {

    override fun loadUserProfile(userId: String?) {
        // A null or empty id returns before any coroutine starts, so the view keeps its current
        // values.
        if (userId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            when (val apiResult = NetData.User.getUserInfo(userId)) {
                is ApiResult.Failure -> {
                    showToast(apiResult.exception.message ?: "")
                }
                is ApiResult.Success -> {
                    // A Success with a null user ends the coroutine without touching the view.
                    val item = apiResult.data.user ?: return@doOnCoroutine
                    mView?.setBlocked(item.isBlack)
                    mView?.setFollow(item.isFollow)
                    // The alias comes from local storage, not from the response, and a missing
                    // alias is shown as an empty string.
                    mView?.setAlias(UserAliasHelper.getAlias(userId) ?: "")
                    mView?.setNickname(item.nickName)
                }
            }

        }
    }

    override fun loadUserSettings(userId: String) {
        doOnCoroutine {
            // getConvInfo runs on commonDispatcher, and its result is handed back to the
            // coroutine's own context before the view is updated.
            val info = withContext(AppScopeHelper.commonDispatcher) {
                ChatTranslateHelper.getConvInfo(userId)
            }
            mView?.setAutoTranslate(info)
        }
    }

    override fun updateFollow(id: String?, isFollow: Boolean) {
        if (id.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val apiResult = NetData.User.follow(id, isFollow, 6)
            // Loading is hidden before the result is checked, so it closes on both failure and
            // success.
            hidLoading()
            when (apiResult) {
                is ApiResult.Failure -> {
                    showToast(apiResult.exception.message ?: "")

                }
                is ApiResult.Success -> {
                    showToast(R.string.operation_completed)
                    mView?.setFollow(isFollow!!)
                    // Only a follow opens the detail view, while an unfollow stops after updating
                    // the follow state.
                    if (isFollow) {
                        mView?.openDetail()
                    } else {
                        return@doOnCoroutine
                    }
                }
            }

        }
    }

    override fun updateBlock(id: String?, isBlock: Boolean) {
        if (id.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val result = NetData.User.blockUser(id, isBlock)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    ToastHelper.showToast(result.exception.message ?: "")

                }
                is ApiResult.Success -> {
                    // The local blacklist changes only after the server reports success, so it
                    // stays in step with the server.
                    BlackListHelper.setBlocked(id, isBlock)
                    showToast(R.string.operation_completed)
                    mView?.setBlocked(isBlock)
                }
            }
        }
    }

    override fun saveAutoTranslate(userAutoTranslate: UserAutoTranslate) {
        LogHelper.logInfo(
            "ChatSettingPresenter",
            "add auto translate setting uid：${userAutoTranslate.identity} switch：${userAutoTranslate.isOpen}"
        )
        ChatTranslateHelper.saveInfoAsync(userAutoTranslate)
    }

    override fun updateAutoTranslate(userId: String, isOpen: Boolean) {
        LogHelper.logInfo(
            "insertUserAutoTranslateSetting",
            "update auto translate setting uid：${userId} switch：${isOpen}"
        )
        // The toast shows before the async save starts, so it appears whether or not the save
        // later succeeds.
        showToast(R.string.operation_completed)
        ChatTranslateHelper.setConvOpenAsync(userId, isOpen)
    }

}
