/*
 * Loads a user's moments page by page from the network and hands display items to the view. On
 * success, handleMomentData maps types, computes fold text, applies comment-author aliases and
 * advances the page counter before calling showMoments. Each refresh bumps loadVersion so older
 * in-flight results are discarded, and it cancels the previous refresh job.
 */
package com.solvotec.user.homepage.moment

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.common.flow.ApiResult
import log.AppLogger
import app.model.HomepageMomentListData
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.commonbase.type.MomentType
import com.solvotec.moment.list.MixMoment
import com.solvotec.user.homepage.moment.OtherHomepageMomentContract.Presenter
import com.solvotec.user.homepage.moment.OtherHomepageMomentContract.View2
import netdata.NetData

class OtherHomepageMomentPresenter : BasePresenterImp<View2>(),Presenter {

    companion object {
        const val TAG: String = "OtherHomepageMomentPresenter"
    }

    /**
     * Next page a load-more requests; a refresh always requests page 1 and then sets this to 2, or
     * to 1 when that page was the last.
     */
    private var page = 1
    private var refreshJob: Job? = null
    // Bumped on every refresh so results of superseded loads are dropped
    private var loadVersion = 0

    /**
     * Moments whose type is not text, video or picture are dropped, so the list shown can be
     * shorter than the page returned.
     */
    private suspend fun handleMomentData(momentListData: HomepageMomentListData, userInfo: UserInfo, isRefresh: Boolean) {
        val userAliasSet = mutableSetOf<String>()
        val realMomentList = mutableListOf<MixMoment>()
        momentListData.getMomentList()?.forEach { momentInfo ->
            momentInfo.comments?.forEach { data->
                data?.commentInfo?.user?.identity?.takeIf { it.isNotEmpty() }?.let { userAliasSet.add(it) }
            }
            val momentType = when (momentInfo.type) {
                MomentType.Text.type -> {
                    MixMomentType.Text
                }
                MomentType.Video.type -> {
                    MixMomentType.Video
                }
                MomentType.Pic.type -> {
                    MixMomentType.Pic
                }
                else -> {
                    null
                }
            }
            if (momentType != null) {
                momentInfo.localFoldText = mView?.momentFetcher?.fetchFoldText(momentType, momentInfo.text)
                realMomentList.add(MixMoment(momentType, momentInfo,  null,userInfo))
            }
        }
        // Aliases for all non-empty comment-author identities are fetched in one batch; if the map
        // is empty no comment is touched, otherwise authors without an entry get a null
        // localAlias.
        val userAliasMap = UserAliasHelper.getAliases(userAliasSet.toList())
        if (!userAliasMap.isNullOrEmpty()) {
            realMomentList.forEach {
                if (it.isContentMoment()) {
                    it.moment?.comments?.forEach {data->
                        data?.commentInfo?.user?.let { user ->
                            user.localAlias = user.identity?.let { userAliasMap[it] }
                        }
                    }
                }
            }
        }
        userAliasSet.clear()
        val noMore = momentListData.getIsLastPage()
        // For example, a refresh with more pages left sets page to 2; the next load-more fetches
        // page 2 and sets 3 if more remain, or keeps 2 on the last page.
        page  =  if (isRefresh) {
            if(noMore) 1 else 2
        } else {
            if(noMore) page else page + 1
        }
        mView?.showMoments(realMomentList, isRefresh, noMore)
    }

    override fun getMomentData(userInfo: UserInfo?, isRefresh: Boolean, refreshWhenResume: Boolean) {
        if (userInfo == null) {
            return
        }
        // A resume refresh is skipped only when page is above 2 and an attached view reports it is
        // not visible; with no view attached it proceeds.
        if (refreshWhenResume && page > 2) {
            if (mView != null && mView?.isVisibleToUser() == false) {
                return
            }
        }
        if (isRefresh) {
            loadVersion++
        }
        // Load-mores reuse the current version, so their result is dropped only if a refresh
        // starts before they finish.
        val currentVersion = loadVersion
        val job = doOnCoroutine {
            val curResultPage = if (isRefresh) {
                1
            } else {
                page
            }
            when (val result = NetData.Moment.getMixedMomentFlow(userInfo.identity, curResultPage)) {
                is ApiResult.Failure -> {
                    if (currentVersion != loadVersion ) {
                        AppLogger.logWarn(TAG, "getMomentData: currentVersion = $currentVersion , mLoadVersion = $loadVersion")
                        return@doOnCoroutine
                    }
                    mView?.onLoadFailed()
                    return@doOnCoroutine
                }
                is ApiResult.Success -> {
                    if (currentVersion != loadVersion ) {
                        AppLogger.logWarn(TAG, "getMomentData: currentVersion = $currentVersion , mLoadVersion = $loadVersion")
                        return@doOnCoroutine
                    }
                    handleMomentData(result.data, userInfo,isRefresh)
                }
            }
        }
        // Only refresh jobs are tracked; the previous one is cancelled after the new one is
        // launched, and isJobActive reports on this job alone.
        if (isRefresh){
            refreshJob?.also {
                it.cancel("start a new refresh job")
            }
            refreshJob = job
        }

    }

    override fun isJobActive(): Boolean {
        return refreshJob?.isActive == true
    }

}
