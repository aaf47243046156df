/*
 * Fetches one page of the current user's fans, fills in any locally stored aliases, and hands the
 * list to the view. It also tracks which page a later load-more should request.
 */
package com.solvotec.user.contact.fans

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import net.NetData
import app.storage.UserAliasHelper

class ContactFansListPresenter : BasePresenterImp<FansContract.View2>(), FansContract.Presenter {
    /**
     * This is the page the next load-more will request; a refresh always asks for page 1 and then
     * resets this value.
     */
    private var page = 1
    override fun getFansData(isRefresh: Boolean) {
        val realPage = if (isRefresh) 1 else page
        doOnCoroutine {
            val result = NetData.User.getFansInfo(realPage, UserInfoManager.getIdentity())
            if (result is ApiResult.Failure) {
                // The full failure state appears only if nothing has loaded yet; after that, a
                // failure just stops the view's spinners.
                if (!loadSuccess) showLoadFailure(result.exception.message)
                mView?.stopLoading()
            } else {
                val data = result.data
                val userList = arrayListOf<UserInfo>()
                val idList = arrayListOf<String>()
                data.users.forEach {
                    idList.add(it.identity)
                    userList.add(it)
                }
                val userAlias = UserAliasHelper.getAliases(idList)
                if (!userAlias.isNullOrEmpty()) {//匹配昵称
                    userList.forEach {
                        it.localAlias = userAlias[it.identity]
                    }
                }
                // A page of fewer than 20 users counts as the last one. For example, a refresh
                // returning 20 sets page to 2, and a load-more returning 20 moves it to 3. A later
                // load-more returning 7 leaves the page unchanged and ends loading.
                val noMoreData = data.users.size < 20
                if (isRefresh) {//下拉刷新
                    page = if (noMoreData) 1 else 2
                } else {
                    if (!noMoreData) page++
                }
                mView?.showFansData(userList, isRefresh, noMoreData)
                loadSuccess = true
                showLoadSuccess()
            }
        }
    }
}
