/*
 * Fetches one page of a moment's likes in a coroutine, attaches locally stored aliases to the
 * users, and keeps the next page number in page. A refresh always asks for page 1, and a page with
 * fewer than 20 users counts as the last.
 */
package com.solvotec.moment.like

import app.net.ApiService
import com.solvotec.commonbase.base.BasePresenterImp
import app.storage.UserAliasHelper
import app.common.flow.ApiResult

class MomentLikesPresenter : BasePresenterImp<MomentLikesContract.View2>(),
  MomentLikesContract.Presenter {

  var page = 1

  override fun getLikes(momentId: Int, isRefresh: Boolean) {
    doOnCoroutine {
      val hisPage = if (isRefresh) 1 else page
      val res = ApiService.Moment.getMomentLikes(momentId, hisPage)
      if (res is ApiResult.Failure) {
        mView?.onLoadError()
        // The failure state is shown only until one request has succeeded; later errors only reset
        // the list controls.
        if (!loadSuccess) {
          showLoadFailure(res.error.message)
        }
        return@doOnCoroutine
      }
      val result = res.data
      val users = result.users
      val momentPageSize = 20
      val identities = arrayListOf<String>()
      users?.let {
        for (user in it) {
          identities.add(user.identity)
        }
      }
      // Aliases are looked up by identity, and users without an entry get a null localAlias.
      val map = UserAliasHelper.getAliases(identities)
      if (!map.isNullOrEmpty()) {
        result.users?.forEach { user ->
          user.localAlias = map[user.identity]
        }
      }
      loadSuccess = true
      val notMore = users!!.size < momentPageSize
      // Example: a refresh that returns 20 users sets page to 2; a load-more with 20 more moves it
      // to 3, while one with 7 users leaves it at 2.
      if (isRefresh) {
        page = if (notMore) 1 else 2
      } else if (!notMore) {
        page++
      }
      mView?.showUsers(users, isRefresh, notMore)
      showLoadSuccess()
    }
  }
}
