/*
 * Loads the match list for the home screen from the network, turns each user into a list item with
 * an alias, an introduction and language info, and hands the results and the match summary to the
 * view. saveFilterFactor runs a fresh page-one search alongside an advertising request. It resets
 * the paging and seen-user state and inserts an ad entry into the list. showFilterFactor then
 * fetches the following pages using that same state. pageIndex, shownUserIds and the cached adList
 * are shared between the two, so a saveFilterFactor call sets up paging for later showFilterFactor
 * calls.
 */
package com.solvotec.match.home

import android.text.SpannableStringBuilder
import app.common.flow.ApiResult
import app.common.flow.ApiResult.Failure
import app.common.flow.ApiResult.Success
import app.helper.AppScopeHelper
import app.helper.EmojiManager
import app.helper.SpHelper
import app.log.getString
import app.match.MatchItemAd
import app.match.MatchItem
import app.match.MatchItemUer
import app.match.MatchItemUser
import app.model.OperationAdData
import app.model.OperationAdInfo
import app.model2.MatchUserInfo
import app.model2.MemberPage
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.match.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.NetData

/**
 * 匹配页面首页逻辑实现
 */
class MatchHomePresenter : BasePresenterImp<HomeContract.View>(),
    HomeContract.Presenter {
    /**
     * Next page to request; saveFilterFactor sets it to 2 or 1, and each successful
     * showFilterFactor page raises it by one.
     */
    private var pageIndex = 1
    /**
     * Last ad list from a successful ad response, reused when a later ad request fails.
     */
    private var adList: List<OperationAdInfo>? = null
    /**
     * Identities already added since the last saveFilterFactor, so a user repeated across pages
     * appears only once.
     */
    private val shownUserIds: MutableList<String> = ArrayList()
    override fun showFilterFactor(factors: FilterFactor, source: Int) {
        doOnCoroutine {
            val result: ApiResult<MemberPage> = NetData.searchUsers(pageIndex, factors, source)
            if (result is Failure) {
                mView?.finishLoading()
                // The failure screen appears only while no load has succeeded yet; after that, a
                // failed page just ends the loading state.
                if (!loadSuccess) {
                    showLoadFailure(result.error.message)
                }
                return@doOnCoroutine
            }
            val page =
                (result as Success).data
            val dataList: List<MatchItem>? =
                withContext(AppScopeHelper.commonDispatcher) {
                    // Raised only after a successful response, so a failed request asks for the
                    // same page again next time.
                    pageIndex++
                    val resultList = ArrayList<MatchItem>()
                    var users: List<MatchUserInfo>? = page.users
                    var userIds: ArrayList<String> = ArrayList()
                    val isTeenMode: Boolean = SpHelper.isTeenMode()
                    if (users != null && users.isNotEmpty()) {
                        // Aliases are fetched in one batch for every identity on the page, then
                        // copied onto each model; a model whose identity is not in the map gets
                        // null.
                        val map: Map<String, String>? =
                            UserAliasHelper.getAliases(users.mapTo(ArrayList()) { it.identity ?: "" })
                        if (map != null && map.isNotEmpty()) {
                            for (model in users) {
                                model.alias = map[model.identity]
                            }
                        }
                    }
                    users?.let { matches ->
                            for (userInfo in matches) {
                                if (shownUserIds.contains(userInfo.identity)) {
                                    continue
                                }
                                var matchItem: MatchItemUser =
                                    toMatchItem(userInfo, isTeenMode, !factors.isDefault())
                                resultList.add(MatchItemUer(matchItem))
                                userIds.add(userInfo.identity ?: "")
                                shownUserIds.add(userInfo.identity ?: "")
                            }
                    }
                    return@withContext resultList
                }
            // The last argument is false here and true in saveFilterFactor, which rebuilds the
            // list from page one.
            mView?.showUserList(dataList.orEmpty(), page.hasMore(), false)
        }
    }

    private fun toMatchItem(
        userInfo: MatchUserInfo,
        isTeenMode: Boolean,
        isFilter: Boolean
    ): MatchItemUser {
        var introduction: SpannableStringBuilder
        // Users without an introduction get a formatted resource text that carries their nickname
        // instead.
        if (!userInfo.introduce.isNullOrEmpty()) {
            introduction = EmojiManager.toEmojiText(userInfo.introduce, 14)
        } else {
            introduction = SpannableStringBuilder(
                String.format(
                    getString(R.string.add_contacts_description),
                    userInfo.nickname ?: ""
                )
            )
        }
        // Missing fields fall back to defaults: gender -1, noble level 0, empty strings, and level
        // 1 for languages. Only the first entry of each language list is used. The greeting is
        // hidden in teen mode, and filtered marks results found with non-default factors.
        return MatchItemUser(
            nickname = userInfo.getDisplayName(),
            identity = userInfo.identity ?: "",
            gender = userInfo.gender ?: -1,
            avatar = userInfo.avatar ?: "",
            nationalFlag = userInfo.inCountry?.flag ?: "",
            vip = userInfo.isVip(),
            nobleLevel = userInfo.nobleRanking ?: 0,
            introduce = introduction,
            locationName = userInfo.getDisplayLocation(),
            online = userInfo.isOnlineVisible(),
            nativeLangName = userInfo.skilledLanguage?.getOrNull(0)?.shortName
                ?: "",
            interestLangName = userInfo.learnLanguage?.getOrNull(0)?.shortName
                ?: "",
            nativeLangLevel =
                userInfo.skilledLanguage?.getOrNull(0)?.practised ?: 1,
            interestLangLevel =
                userInfo.learnLanguage?.getOrNull(0)?.practised ?: 1,
            showHi = !isTeenMode,
            userSourceData = userInfo.userSourceData,
            filtered = isFilter,
        )
    }

    override fun refreshFilter() {
        doOnCoroutine {
            // A failed request is dropped silently, and the view keeps what it already shows.
            val result = NetData.Call.matchIndex()
            if (result is Failure) {
                return@doOnCoroutine
            }
            mView?.showMatchInfo((result as Success).data)
        }
    }

    override fun saveFilterFactor(factors: FilterFactor) {
        doOnCoroutine {
            val startTime: Long = System.currentTimeMillis()
            // The ad and user requests run concurrently; awaitAll returns results in the order
            // passed, so index 0 is the user page and index 1 is the ads.
            val requestAd: Deferred<ApiResult<OperationAdData>> =
                async { NetData.Config2.getAdvertiseList(5) }
            val requestUser: Deferred<ApiResult<MemberPage>> =
                async { NetData.searchUsers(1, factors, 0) }
            var userPageData: MemberPage? = null
            var adData: List<OperationAdInfo>? = null
            val requestResult = awaitAll(requestUser, requestAd)
            for ((index, result) in requestResult.withIndex()) {
                // A failed user request aborts the whole refresh and leaves pageIndex and
                // shownUserIds as they were, while a failed ad request only clears adData.
                if (index == 0 && result is Failure) {
                    mView?.finishLoading()
                    if (!loadSuccess) {
                        showLoadFailure(result.error.message)
                    }
                    return@doOnCoroutine
                }
                if (index == 0 && result is Success) {
                    // The awaited list is typed by the results' common supertype, so data is cast
                    // back.
                    userPageData = result.data as? MemberPage
                } else if (index == 1 && result is Success) {
                    val list = (result.data as? OperationAdData)?.adList
                    adData = list
                    // A successful ad response replaces the cached list even when its adList is
                    // null.
                    adList = list
                } else if (index == 1 && result !is Success) {
                    adData = null
                }
            }
            val isTeenMode: Boolean = SpHelper.isTeenMode()
            val dataList: List<MatchItem>? =
                withContext(AppScopeHelper.commonDispatcher) {
                    val resultList = ArrayList<MatchItem>()
                    // The list starts over from page one, so the seen set is emptied. The next
                    // showFilterFactor call then asks for page 2, or page 1 again when the server
                    // reports no more pages.
                    shownUserIds.clear()
                    pageIndex = if (userPageData?.hasMore() == true) 2 else 1
                    var users: List<MatchUserInfo>? = userPageData?.users
                    var userIds: ArrayList<String> = ArrayList()
                    if (users != null && users.isNotEmpty()) {
                        val map: Map<String, String>? =
                            UserAliasHelper.getAliases(users.mapTo(ArrayList()) { it.identity ?: "" })
                        if (map != null && map.isNotEmpty()) {
                            for (model in users) {
                                model.alias = map[model.identity]
                            }
                        }
                    }
                    users?.let { matches ->
                            for (userInfo in matches) {
                                if (shownUserIds.contains(userInfo.identity)) {
                                    continue
                                }
                                var matchItem: MatchItemUser =
                                    toMatchItem(userInfo, isTeenMode, !factors.isDefault())
                                resultList.add(MatchItemUer(matchItem))
                                userIds.add(userInfo.identity ?: "")
                                shownUserIds.add(userInfo.identity ?: "")
                            }
                    }
                    // Falls back to the cached list when this ad request failed or returned no
                    // list.
                    val adList = adData ?: this@MatchHomePresenter.adList
                    adList?.let {
                        if (adList.isNotEmpty()) {
                            // The ad goes at index 4, fifth in the list. With 10 users it sits
                            // after the first four; with 3 users it is appended as the fourth
                            // item.
                            if (resultList.size <= 4) {
                                resultList.add(MatchItemAd(adList))
                            } else {
                                resultList.add(4, MatchItemAd(adList))
                            }
                        }
                    }
                    return@withContext resultList
                }
            // Before the first successful load, a fast response is held back by the elapsed time,
            // floored at 50 ms. With 120 ms elapsed it waits another 120 ms; with 20 ms elapsed it
            // waits 50 ms. After the first success there is no wait.
            if (!loadSuccess && System.currentTimeMillis() - startTime < 300) {
                delay(kotlin.math.max(System.currentTimeMillis() - startTime, 50))
            }
            // Marks that a load has succeeded, so later failures no longer show the failure
            // screen.
            loadSuccess = true
            mView?.showUserList(dataList.orEmpty(), userPageData?.hasMore() == true, true)
            showLoadSuccess()
        }
    }
}
