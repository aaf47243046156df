/*
 * Loads pages of visitor statistics from NetData.User.getVisitStats, turns each entry into a
 * UserVisitorItemState and passes the page to the view through showVisitors. Paging state
 * (pageIndex, isLastPage) and the VIP flag are kept between calls, and loadNextPage reads them to
 * decide whether to fetch more. Until a successful load sets isVip, loadNextPage treats the user
 * as non-VIP. Unlocked identities and random placeholder labels stay in memory, so a user is shown
 * the same way on every later load.
 */
package com.solvotec.user.visitor

import app.common.flow.ApiResult
import app.log.LogHelper
import app.log.getString
import com.solvotec.commonbase.base.BasePresenterImp
import kotlinx.coroutines.delay
import netdata.NetData
import visitor.UserVisitorItemState
import visitor.UserVisitorPageState
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class UserVisitorsPresenter : BasePresenterImp<VisitorContract.View2>(), VisitorContract.Presenter {
    /**
     * String resources for the placeholder names that non-VIP users see instead of nicknames; one
     * is picked at random for each identity.
     */
    private val labelIds: List<Int> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.string.USER_VISITOR_DEFAULT_TAG_1,
            R.string.USER_VISITOR_DEFAULT_TAG_2,
            R.string.USER_VISITOR_DEFAULT_TAG_3,
            R.string.USER_VISITOR_DEFAULT_TAG_4,
            R.string.USER_VISITOR_DEFAULT_TAG_5
        )
    }

    private var isLastPage = false
    private var isVip = false
    private var pageIndex = 1
    /**
     * Identities the view reported through onVisitorUnlocked. They count as unlocked and are never
     * offered an ad unlock, even for non-VIP users.
     */
    private val hiddenUserIds: MutableSet<String> = mutableSetOf()

    // 这不是一个持久化的缓存，默认标签会随机，从 labelIds 中随机取出来，
    // 当页面初始化时，如果缓存不存在，就应该生成新标签
    // 如果这个 ID 在本次缓存中，应该取出原始的创建好的标签，不应该重新生成新标签
    private var labelCache = mutableMapOf<String, String>()

    companion object {
        const val TAG = "UserVisitorsPresenter"
    }

    override fun loadVisitors(refresh: Boolean) {
        if (refresh) {
            // A refresh restarts at page 1. Otherwise pageIndex is reused as a previous success
            // already advanced it.
            pageIndex = 1
        }

        doOnCoroutine {
            when (val rsp = NetData.User.getVisitStats(
                pageIndex = pageIndex,
                pageSize = 20
            )) {
                is ApiResult.Failure -> {
                    // The failure page appears only if no earlier load succeeded, while
                    // onLoadError gets the message every time, or an empty string when the
                    // exception has none.
                    if (!loadSuccess) showLoadFailure(rsp.exception.message ?: "")
                    mView?.onLoadError(rsp.exception.message ?: "")
                }

                is ApiResult.Success -> {
                    val apiResult = rsp.data
                    showLoadSuccess()

                    val data = mutableListOf<UserVisitorItemState>()
                    isVip = apiResult.isVip
                    // With no view, unlockLimit is -1, so index <= unlockLimit is false for every
                    // item and nothing is ad-unlockable.
                    val unlockLimit = mView?.getUnlockLimit() ?: -1
                    val unlockCount = mView?.getUnlockCount() ?: 0
                    // index counts within this page only, so with unlockLimit 2 the first three
                    // items of every page can qualify for ad unlock.
                    apiResult.stats?.forEachIndexed { index, it ->
                        data.add(
                            UserVisitorItemState(
                                headUrl = it.user.headUrl,
                                identity = it.user.identity,
                                nickname = it.user.nickName,
                                nationFlagUrl = it.user.inCountry?.flag ?: "",
                                displayLocation = it.user.displayCity,
                                skilledLanguage = it.user.skilledLanguage,
                                interestLang = it.user.interestLang,
                                count = it.count,
                                lastTime = it.lastTime,
                                canUnlockByAd = !isVip && unlockCount > 0 && index <= unlockLimit && !hiddenUserIds.contains(it.user.identity),
                                unlocked = isVip || hiddenUserIds.contains(it.user.identity),
                                lockedUsername = if (isVip) "" else labelCache.getOrPut(it.user.identity) {
                                    // getOrPut keeps one label per identity for the life of this
                                    // presenter, across pages and refreshes.
                                    labelIds.random()
                                        .getString()
                                },
                                gender = it.user.gender,
                                birthday = it.user.birthday
                            )
                        )
                    }

                    isLastPage = apiResult.isLast
                    // Traced: a refresh with more pages gives 2, and a refresh of the last page
                    // gives 1. A load of page 3 that is not last gives 4, and if it is last it
                    // stays 3.
                    pageIndex =
                        if (refresh && apiResult.isLast) 1 else if (refresh && !apiResult.isLast) 2 else if (apiResult.isLast) pageIndex else pageIndex + 1
                    // The title caps the count at 999 and appends "+" above it, so 1500 shows 999+
                    // and 42 shows 42.
                    mView?.showVisitors(
                        pageState = UserVisitorPageState(
                            isVip = isVip,
                            isLast = isLastPage,
                            totalVisitorSize = apiResult.visitCount,
                            freeUnlockSize = unlockCount,
                            maxAvailableFreeUnlockIndex = unlockLimit,
                            title = "${R.string.Rating_program_test_20.getString()}(${
                                min(
                                    apiResult.visitCount,
                                    999
                                )
                            }${if (apiResult.visitCount > 999) "+" else ""})"
                        ),
                        visitorList = data,
                        isRefresh = refresh
                    )
                }
            }
        }
    }

    override fun onVisitorUnlocked(userId: String) {
        // Only items built by later loadVisitors calls reflect this; items already shown are not
        // rebuilt here.
        hiddenUserIds.add(userId)
    }

    override fun loadNextPage() {
        runOnCoroutine {
            delay(20.toDuration(DurationUnit.MILLISECONDS))
            if (isLastPage) {
                LogHelper.instance.logInfo(TAG, "onLoadMore: no data to load more")
                mView?.finishLoadMore()
            } else if (!isVip) {
                LogHelper.instance.logInfo(TAG, "onLoadMore: user trigger load more , isn't vip")
                mView?.finishLoadMore()
                mView?.toChargeVip()
            } else {
                loadVisitors(false)
            }
        }
    }
}
