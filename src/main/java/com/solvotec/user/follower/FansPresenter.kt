/*
 * Loads fan pages for a user identity, tracks the next page to request, and attaches local aliases
 * before giving users to the view. On refresh with a negative known count, it also fetches the
 * user record in parallel to get the real fan number. Follow toggles go to the network with a
 * loading indicator, and on success the view updates its row. A successful follow also tells the
 * chat service the followed identity and prompts the view's notification check.
 */
package com.solvotec.user.follower

import app.chat.call2.ChatPresenter
import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import net.NetData

/**
 * 粉丝列表页面Presenter
 */
class FansPresenter : BasePresenterImp<FansContract.View>(),
    FansContract.PresenterApi {
    /**
     * Next page to request, starting at 1. It only changes after a successful reply, so a failed
     * page is requested again.
     */
    private var pageNum = 1

    private val mConvDataSourceExportHandle by lazy {
        RouterHelper.getService(ChatPresenter::class.java)
    }

    override fun getFans(identity: String, isRefresh: Boolean, fansNum: Int?) {
        // The local copy shadows the field, so a refresh always asks for page 1 while the field is
        // updated only on success.
        val pageNum = if (isRefresh) 1 else pageNum

        if (isRefresh && fansNum != null && fansNum < 0) {
            refreshTargetFansNum(identity)
        }

        doOnCoroutine {
            when (val result = NetData.User.getFansInfo(pageNum, identity)) {
                is ApiResult.Failure -> {
                    // The full failure screen appears only before the first success; later
                    // failures only reset the refresh and load-more state.
                    if (!loadSuccess)
                        showLoadFailure(result.exception.message)
                    mView?.onFansLoadFailed()
                }
                is ApiResult.Success -> {
                    val userListHolder = result.data
                    val users = arrayListOf<UserInfo>()
                    val identityList = arrayListOf<String>()
                    userListHolder.users.forEach { user ->
                        identityList.add(user.identity)
                        users.add(user)
                    }
                    val aliasList = UserAliasHelper.getAliases(identityList)
                    // If no aliases come back, each user keeps the localAlias it arrived with;
                    // otherwise users missing from the map get null.
                    if (!aliasList.isNullOrEmpty()) {
                        users.forEach {
                            it.localAlias = aliasList[it.identity]
                        }
                    }
                    val isEmptyList = userListHolder.users.isEmpty()
                    if (isRefresh) {
                        // Example: a refresh returning 20 users sets the next page to 2, a
                        // load-more returning 20 sets it to 3, and an empty load-more leaves it at
                        // 3.
                        this@FansPresenter.pageNum = if (isEmptyList) 1 else 2
                    } else if (!isEmptyList) {
                        this@FansPresenter.pageNum++
                    }
                    // The list counts as finished only when a page comes back empty, no matter how
                    // many users earlier pages had.
                    mView?.showFans(users, isRefresh, isEmptyList)
                    loadSuccess = true
                    showLoadSuccess()
                }
            }
        }
    }

    private fun refreshTargetFansNum(identity: String) {
        doOnCoroutine {
            when (val result = NetData.User.getUserInfo(identity)) {
                is ApiResult.Failure -> { }
                is ApiResult.Success -> {
                    val visitorInfo = result.data
                    // The count shown is the fans count from the user record.
                    mView?.updateFansCount(visitorInfo.user.fans)
                }
            }
        }
    }

    override fun updateFollowStatus(identity: String, position: Int, isFollow: Boolean) {
        // Both outcomes hide the loading indicator before reporting back.
        showLoading()
        doOnCoroutine {
            when (val result = NetData.User.follow(identity, isFollow, 10)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    hidLoading()
                    mView?.updateFollowState(identity, position, isFollow)
                    if (isFollow) {
                        // The service lookup can return null, in which case only the view callback
                        // runs.
                        mConvDataSourceExportHandle?.setCurrentUserId(identity)
                        mView?.onFollowSuccess()
                    }
                }
            }
        }
    }
}
