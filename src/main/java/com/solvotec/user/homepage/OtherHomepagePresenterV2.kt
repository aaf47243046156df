/*
 * Drives the homepage of another user: it loads that user's panel, translates their introduction,
 * follows or unfollows them, and blocks or unblocks them, passing each outcome to the attached
 * view through mView. Every action runs in doOnCoroutine and branches on ApiResult Failure or
 * Success. A successful load also starts a delayed visit report through checkVisitReport. That
 * report's job is kept in visitReportJob and cancelled in detachView, so detaching during the wait
 * stops it before the visit request is sent.
 */
package com.solvotec.user.homepage

import app.chat.call2.ChatPresenter
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.BlackListHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import log.AppLogger
import app.log.ToastHelper
import app.model.OtherHomepageInfoV2
import netdata.NetData
import app.storage.UserAliasHelper
import translate.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import kotlin.time.Duration.Companion.seconds

class OtherHomepagePresenterV2 : BasePresenterImp<HomepageContract.HomepageView>(),
    HomepageContract.HomepagePresenterApi {

    companion object {
        const val LOG_TAG = "OtherHomepagePresenterV2"
    }

    /**
     * Holds the pending visit report; while it is active, checkVisitReport starts no new one, so
     * reloads within the wait report the visit once.
     */
    private var visitReportJob: Job? = null
    private val convDataSourceExportHandleLazy =
        lazy<ChatPresenter?> { RouterHelper.getService(ChatPresenter::class.java) }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization; the service is looked up on first use and
     * may be null, in which case the ad handling is skipped through the safe call.
     */
    private val translateRewardAdServiceLazy =
        lazy<TranslateRewardAdService?>(LazyThreadSafetyMode.NONE) {
            RouterHelper.getService(TranslateAdServiceProvider::class.java)?.provideService()
        }


    override fun detachView() {
        // Cancelled before the base detach, so a report still in its delay never reaches
        // recordVisit after the view is gone.
        visitReportJob?.cancel("homepage visit report job was cancel by detachView")
        super.detachView()
    }

    override fun loadHomepage(userId: String) {
        doOnCoroutine {
            when (val result = NetData.User.getOthersPanel(userId)) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                    // The failure page is shown only if no load has succeeded yet, so a failed
                    // reload keeps the homepage already on screen and just shows the toast.
                    if (!loadSuccess) {
                        showLoadFailure(result.error.message ?: "")
                    }
                }

                is ApiResult.Success -> {
                    val otherInfo = result.data
                    // The visit check runs before the alias is applied and the view is updated.
                    checkVisitReport(userId, otherInfo)
                    // The server nickname stays in nickName while the alias comes from local
                    // storage (localAlias, which getDisplayName prefers), so the view can show either.
                    otherInfo.userDetail.user.apply {
                        localAlias = UserAliasHelper.getAlias(userId)
                    }
                    mView?.showHomepageInfo(otherInfo)
                    showLoadSuccess()
                }
            }
        }
    }

    override fun updateIntroduce(introduce: String?, contentOwnerId: String?) {
        if (introduce.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            // The same entrance value is passed both to the translate request and to the reward ad
            // service.
            val translateEntrance = "9"
            val result = NetData.Translate.translateText(
                text = introduce,
                type = TranslateType.Other,
                contentOwnerId = contentOwnerId,
                translateEntrance = translateEntrance
            )
            // The ad service receives every result, failure or success, before the view reacts to
            // it.
            translateRewardAdServiceLazy.value?.handleTranslateResult(result, translateEntrance)
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                    if (result.error.code == 16000) {
                        mView?.showBlockSuccess()
                    }
                    EventReporter.reportTranslateSelfIntro("失败：code = ${result.error.code} msg = ${result.error.message ?: ""}")
                }

                is ApiResult.Success -> {
                    val trimmedText = result.data.text
                    // The view gets both the original introduction and the translated text.
                    mView?.showIntroduction(introduce, trimmedText)
                    EventReporter.reportTranslateSelfIntro("成功")
                }
            }
        }
    }

    override fun followUser(userId: String?, follow: Boolean?) {
        if (userId.isNullOrEmpty() || follow == null) {
            return
        }
        showLoading()
        doOnCoroutine {
            // follow is the wanted state and isCancel is its inverse: follow=false gives
            // isCancel=true, which sends an unfollow, then sets the chat presenter's current user
            // and calls showHomepageError.
            val isCancel = !follow
            when (val result = NetData.User.follow(userId, isCancel, 4)) {
                is ApiResult.Failure -> {
                    // showLoading ran before the coroutine, so each branch must hide it.
                    hidLoading()
                    showToast(result.error.message ?: "")
                }

                is ApiResult.Success -> {
                    hidLoading()
                    showToast(R.string.done)
                    mView?.showFollowState(isCancel)
                    if (isCancel) {
                        convDataSourceExportHandleLazy.value?.setCurrentUserId(userId)
                        mView?.showHomepageError()
                    }
                }
            }
        }
    }

    override fun blockUser(identity: String, black: Boolean) {
        showLoading()
        doOnCoroutine {
            // black is the current state and isBlock is its inverse: black=true sends an unblock
            // (isBlock=false). BlackListHelper and the view change only after the server succeeds.
            val isBlock = !black
            when (val result = NetData.User.blockUser(identity, isBlock)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message ?: "")
                }

                is ApiResult.Success -> {
                    hidLoading()
                    BlackListHelper.setBlocked(identity, isBlock)
                    ToastHelper.showShortRes(R.string.done)
                    mView?.showBlackState(isBlock)
                }
            }
        }
    }


    private fun doVisitorReport(userId: String) {
        // Only the 3-second wait is held in visitReportJob; once the wait ends, the recordVisit
        // request is handed to AppScopeHelper.
        visitReportJob = runOnCoroutine {
            // the visit is reported only after a short delay
            delay(3.seconds)
            AppScopeHelper.launch {
                NetData.User.recordVisit(userId, 0)
            }
        }
    }

    fun checkVisitReport(userId: String, otherInfo: OtherHomepageInfoV2) {
        // Blocks duplicates while an earlier report is still waiting.
        if (visitReportJob?.isActive == true) {
            AppLogger.logInfo(LOG_TAG, "checkVisitReport: is in reporting")
            return
        }
        // The report is skipped, with a log line, when the id is empty, the account is banned or
        // inactive, the user is blacklisted, or the current user is an admin; doVisitorReport runs
        // only when every check passes.
        if (userId.isEmpty()) {
            AppLogger.logInfo(LOG_TAG, "checkVisitReport: user id is empty")
            return
        } else if (otherInfo.userDetail.user.isBanned()) {
            AppLogger.logInfo(LOG_TAG, "checkVisitReport: user account is ban")
            return
        } else if (otherInfo.userDetail.user.isInactive()) {
            AppLogger.logInfo(LOG_TAG, "checkVisitReport: user account is deleted")
            return
        } else if (otherInfo.userDetail.isBlack) {
            AppLogger.logInfo(LOG_TAG, "checkVisitReport: user in blacklist")
            return
        } else if (UserInfoManager.isAdmin()) {
            AppLogger.logInfo(LOG_TAG, "checkVisitReport: self is super manager")
            return
        }
        doVisitorReport(userId)
    }
}
