/*
 * Carries out moderation on users (blocking room creation, banning accounts, blocking room entry,
 * kicking from a room) and loads shortcut reason phrases. Each of these runs in a coroutine that
 * calls the Admin API and branches on ApiResult. Every action shows loading. On success it hides
 * loading, toasts a success string and asks the view to refresh its admin list. On failure it
 * hides loading and toasts the error message. Shortcut phrases are cached per type in list, which
 * only a successful fetch writes. loadAdminList can fill this cache in the background, so later
 * visible requests can answer without a network call.
 */
package com.solvotec.room.core.admin

import api.AdminApi.Admin
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import app.common.flow.ApiResult

/**
 * Administrators manage user presenter.
 *
 *
 */
class RoomAdminManageMemberPresenter : BasePresenterImp<AdminContract.AdminViewContract>(),
    AdminContract.AdminPresenterContract {

    //缓存匹配到的数据
    val list: MutableMap<Int, List<String>> = mutableMapOf()

    /**
     * time is passed to Admin.forbidCreateRoom as given, with no range check here.
     */
    override fun forbidOpenRoom(userId: String, content: String, time: Int) {
        runOnCoroutine {
            // Every branch below calls hidLoading, so the indicator never stays up after the
            // request ends.
            showLoading()
            when (val result = Admin.forbidCreateRoom(userId, content, time)) {
                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.admin_successful_operation)
                    mView?.showAdminList()
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    // A failure with a null message still shows a toast, with empty text.
                    showToast(result.error.message ?: "")
                }
            }
        }
    }

    /**
     * 加载所有台词
     */
    override fun loadAdminList() {
        // Each call omits isInit and takes the interface's default. The four fetches run in
        // separate coroutines, so their results may arrive in any order.
        for (i in listOf(15, 16, 17, 1)) {
            getShortcuts(i)
        }
    }


    /**
     * 获取快捷语
     *
     * @param type    快捷语类型
     * @param isInit  静默加载
     */
    override fun getShortcuts(type: Int, isInit: Boolean) {
        // Silent loads skip the cache check and always refetch, replacing any cached list for that
        // type.
        if (!isInit) {
            // For example, if type 15 is cached as [a, b], a visible call shows those two items at
            // once and makes no request. An empty or missing entry falls through to a fetch with
            // loading shown.
            if (list[type] != null && list[type]?.isNotEmpty() == true) {
                mView?.showShortcuts(type, list[type] ?: listOf())
                return
            } else {
                showLoading()
            }
        }
        runOnCoroutine {
            when (val result = Admin.getBriefReasonDetail(type)) {
                is ApiResult.Success -> {
                    hidLoading()
                    val shortcuts = result.data.reasonList
                    // The list is stored before the view is updated, so it is cached even when the
                    // load is silent.
                    list[type] = shortcuts
                    if (!isInit) {
                        mView?.showShortcuts(type, shortcuts)
                    }
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    // A silent load fails quietly and leaves the cache as it was, so a later
                    // visible call tries the fetch again.
                    if (!isInit) showToast(result.error.message ?: "")
                }
            }
        }
    }

    /**
     * 封号
     *
     * @param userId  被封账号id
     * @param content 封号理由
     */
    override fun banAccount(userId: String, content: String, time: Int, alert: Boolean) {
        // The reason, duration and alert flag are all forwarded unchanged to Admin.banAccount.
        runOnCoroutine {
            showLoading()
            when (val result = Admin.banAccount(userId, content, time, alert)) {
                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.admin_successful_operation)
                    // mView is nullable, so a detached view simply misses the refresh.
                    mView?.showAdminList()
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message ?: "")
                }
            }
        }
    }


    /**
     * This follows the same loading, toast and refresh flow as the other moderation actions, but
     * calls Admin.forbidEnterRoom.
     */
    override fun forbidJoinRoom(userId: String, content: String, time: Int) {
        runOnCoroutine {
            showLoading()
            when (val result = Admin.forbidEnterRoom(userId, content, time)) {
                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.admin_successful_operation)
                    mView?.showAdminList()
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message ?: "")
                }
            }
        }
    }

    /**
     * roomId goes before userId in the call to Admin.kickoutRoom. Both are strings, so swapping
     * them would still compile.
     */
    override fun kickOutUser(roomId: String, userId: String, content: String) {
        runOnCoroutine {
            showLoading()
            when (val result = Admin.kickoutRoom(roomId, userId, content)) {
                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.admin_successful_operation)
                    mView?.showAdminList()
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message ?: "")
                }
            }
        }
    }

}
