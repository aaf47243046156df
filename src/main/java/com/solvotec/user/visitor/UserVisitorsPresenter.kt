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
            pageIndex = 1
        }

        doOnCoroutine {
            when (val rsp = NetData.User.getVisitStats(
                pageIndex = pageIndex,
                pageSize = 20
            )) {
                is ApiResult.Failure -> {
                    // The full-page failure is shown only if nothing has loaded yet. The view
                    // still gets the error either way.
                    if (!loadSuccess) showLoadFailure(rsp.exception.message ?: "")
                    mView?.onLoadError(rsp.exception.message ?: "")
                }

                is ApiResult.Success -> {
                    val apiResult = rsp.data
                    showLoadSuccess()

                    val data = mutableListOf<UserVisitorItemState>()
                    isVip = apiResult.isVipValue
                    val unlockLimit = mView?.getUnlockLimit() ?: -1
                    val unlockCount = mView?.getUnlockCount() ?: 0
                    // index counts from 0 within this page only. An item is locked only for
                    // non-VIP users with unlockCount above 0 and index at most unlockLimit. With
                    // no view the limit is -1, so nothing is locked.
                    apiResult.statsValue?.forEachIndexed { index, it ->
                        data.add(
                            UserVisitorItemState(
                                headUrl = it.userValue.headUrl,
                                identity = it.userValue.identity,
                                nickname = it.userValue.nickname,
                                nationFlagUrl = it.userValue.nationFlagUrl,
                                displayLocation = it.userValue.displayLocation,
                                skilledLanguage = it.userValue.skilledLanguage,
                                interestLang = it.userValue.interestLang,
                                count = it.countValue,
                                lastTime = it.lastTimeValue,
                                canUnlockByAd = !isVip && unlockCount > 0 && index <= unlockLimit && !hiddenUserIds.contains(it.userValue.identity),
                                unlocked = isVip || hiddenUserIds.contains(it.userValue.identity),
                                lockedUsername = if (isVip) "" else labelCache.getOrPut(it.userValue.identity) {
                                    // The label is cached per user id, so a user keeps the same
                                    // random label across reloads for this presenter's lifetime.
                                    // VIP users get no label.
                                    labelIds.random()
                                        .getString()
                                },
                                gender = it.userValue.gender,
                                birthday = it.userValue.birthday
                            )
                        )
                    }

                    isLastPage = apiResult.isLastValue
                    // Next page to request. A refresh always fetched page 1, so it moves to 2, or
                    // stays at 1 if that was the last page. A plain load-more adds 1 unless the
                    // page was the last. For example, refresh with more data gives 2, then
                    // load-mores give 3 and 4.
                    pageIndex =
                        if (refresh && apiResult.isLastValue) 1 else if (refresh && !apiResult.isLastValue) 2 else if (apiResult.isLastValue) pageIndex else pageIndex + 1
                    // The title count is capped at 999, so 1500 visits show as "(999+)".
                    mView?.showVisitors(
                        state = UserVisitorPageState(
                            isVip = isVip,
                            isLast = isLastPage,
                            totalVisitorSize = apiResult.visitCountValue,
                            freeUnlockSize = unlockCount,
                            maxAvailableFreeUnlockIndex = unlockLimit,
                            title = "${R.string.Rating_program_test_20.getString()}(${
                                min(
                                    apiResult.visitCountValue,
                                    999
                                )
                            }${if (apiResult.visitCountValue > 999) "+" else ""})"
                        ),
                        data = data,
                        refresh = refresh
                    )
                }
            }
        }
    }

    /**
     * This is kept in memory only. Later loads mark this id as unlocked and never lock it.
     */
    override fun onVisitorUnlocked(userId: String) {
        hiddenUserIds.add(userId)
    }

    /**
     * The last-page check runs first. Non-VIP users get the VIP dialog instead of more pages.
     */
    override fun loadNextPage() {
        runOnCoroutine {
            delay(20.toDuration(DurationUnit.MILLISECONDS))
            if (isLastPage) {
                LogHelper.instance.logInfo(TAG, "onLoadMore: no data to load more")
                mView?.finishLoadMore()
            } else if (!isVip) {
                LogHelper.instance.logInfo(TAG, "onLoadMore: user trigger load more , isn't vip")
                mView?.finishLoadMore()
                mView?.showVipDialog()
            } else {
                loadVisitors(false)
            }
        }
    }
}
