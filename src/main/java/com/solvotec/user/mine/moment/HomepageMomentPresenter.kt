/*
 * Loads a user's mixed moment feed page by page and hands it to the view. getMomentData starts a
 * request in a coroutine. Each refresh increments loadVersion, so any response that belongs to an
 * older version is discarded, and it also cancels the previous refresh job. handleMomentData keeps
 * only text, video and picture moments, fills comment aliases in one batch lookup, advances
 * pageNumber, and then calls showMomentList. isRefreshing reports whether the latest refresh job
 * is still active.
 */
package com.solvotec.user.mine.moment

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.commonbase.type.MomentType
import com.solvotec.moment.list.MixMoment
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.log.LogHelper
import app.model.HomepageMomentListData
import request.MomentRequest
import app.common.flow.ApiResult
import app.storage.UserAliasHelper

class HomepageMomentPresenter : BasePresenterImp<HomepageMomentContract.View2>(), HomepageMomentContract.Presenter {

    companion object {
        const val TAG = "HomepageMomentPresenter"
    }

    private var job: Job? = null
    private var pageNumber = 1
    private var loadVersion = 0

    override fun getMomentData(userInfo: UserInfo?, isRefresh: Boolean, refreshWhenResume: Boolean) {
        if (null == userInfo) {
            return
        }
        // pageNumber above 2 means at least one load-more page was appended after a refresh, so a
        // resume refresh is skipped while the user is scrolled away from the top.
        if (refreshWhenResume && pageNumber > 2 && mView?.isListAtTop() == false) {
            return
        }
        if (isRefresh) {
            // Only refreshes bump the version, so a load-more that is still in flight when a
            // refresh starts gets discarded on return.
            ++loadVersion
        }
        val currentVersion = loadVersion
        val newJob = doOnCoroutine {
            var isOk = true
            val page = if (isRefresh) 1 else pageNumber
            when (val result = MomentRequest.Api.getMixedMomentFlow(userInfo.identity, page)) {
                is ApiResult.Success -> {
                    // A newer refresh has started, so this result is stale
                    if (currentVersion != loadVersion) {
                        LogHelper.logWarn(TAG, "getMomentData: currentVersion = $currentVersion , mLoadVersion = $loadVersion")
                        isOk = false
                    } else {
                        handleMomentData(result.data, userInfo, isRefresh)
                    }
                }
                is ApiResult.Failure -> {
                    if (currentVersion != loadVersion) {
                        isOk = false
                    } else {
                        // The failure view is shown only if no load has succeeded yet. Otherwise
                        // the existing list stays visible.
                        if (!this@HomepageMomentPresenter.loadSuccess) {
                            showLoadFailure(result.exception.message)
                        }
                        mView?.onLoadMoreFinished()
                        isOk = false
                    }
                }
            }
            if (isOk) {
                showLoadSuccess()
                loadSuccess = true
            }
        }
        // Only refresh jobs are stored, so load-more jobs are never cancelled here and do not
        // affect isRefreshing.
        if (isRefresh) {
            job?.cancel("start a new refresh job")
            job = newJob
        }
    }

    private suspend fun handleMomentData(momentListData: HomepageMomentListData, userInfo: UserInfo, refresh: Boolean) {
        // The set removes duplicate commenter identities and keeps them in order, so each alias is
        // requested once.
        val userAliasSet = LinkedHashSet<String>()
        val momentList = ArrayList<MixMoment>()
        momentListData.momentList?.forEach {
            it.comments?.forEach { comment ->
                val identity = comment?.commentInfo?.user?.identity
                if (!identity.isNullOrEmpty()) {
                    userAliasSet.add(identity)
                }
            }
            // Moments of any other type are dropped from the list entirely.
            val type = when (it.type) {
                MomentType.Text.type -> MixMomentType.Text
                MomentType.Video.type -> MixMomentType.Video
                MomentType.Pic.type -> MixMomentType.Pic
                else -> null
            }
            if (type != null) {
                it.localFoldText = mView?.emptyView?.getFoldText(type, it.text)
                momentList.add(MixMoment(type, it, null, userInfo))
            }
        }
        val map = UserAliasHelper.getAliases(userAliasSet.toList())
        if (map?.isNotEmpty() == true) {
            momentList.forEach { mixMoment ->
                if (mixMoment.isContentMoment()) {
                    mixMoment.moment?.comments?.let {
                        it.forEach { comment ->
                            comment?.commentInfo?.user?.let { user ->
                                user.localAlias = map[user.identity]
                            }
                        }
                    }
                }
            }
        }
        userAliasSet.clear()
        val isLastPage = momentListData.isLastPage()
        if (refresh) {
            // pageNumber is the next page to load. A refresh loads page 1 and then sets it to 2,
            // or back to 1 on the last page. A load-more of page 2 that is not the last page moves
            // it to 3.
            pageNumber = if (isLastPage) 1 else 2
        } else if (!isLastPage) {
            ++pageNumber
        }
        mView?.showMomentList(momentList, refresh, isLastPage)
    }

    override fun isRefreshing(): Boolean {
        return job?.isActive == true
    }
}
