/*
 * Presents another user's homepage inside a room: loadUserInfo fetches the room panel, turns it
 * into display data, starts the visit report and shows the first page of moments that came with
 * the panel. getMoment loads later pages from the mixed moment feed, and the currentPage field
 * carries the paging position between showMomentData, refreshMomentData and getMoment. Both moment
 * paths turn server items into MixMoment entries off the main path on the common dispatcher, then
 * hand them to the view. setFollowState and loadMoments each make a single request and turn the
 * ApiResult into toasts or view calls. detachView cancels a visit report that is still waiting.
 */
package com.solvotec.room.homepage

import app.chat.call2.ChatPresenter
import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.log.AppLangHelper
import app.log.LogHelper
import app.model.HomepageMomentListData
import app.model.MomentListResponse
import app.model.RoomHomepageInfo
import app.room.RoomHomepageShowData
import app.room.RoomHomepageShowPrinoLiaInfo
import app.room.RoomHomepageShowLoverManorInfo
import app.room.RoomHomepageShowUserInfo
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.commonbase.type.MomentType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.list.MixMoment
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import netdata.NetData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 房间内个人主页的presenter
 */
class RoomHomepagePresenter : BasePresenterImp<RoomHomepageContract.HomepageView>(),
    RoomHomepageContract.HomepagePresenter {

    /**
     * Holds the pending visit report. checkVisitReport skips while it is active, and detachView
     * cancels and clears it.
     */
    private var visitReportJob: Job? = null


    /**
     * Looked up once through the router on first use. Every call goes through ?., so a missing
     * service only skips that call.
     */
    private val mConvDataSourceExportHandle by lazy {
        return@lazy  RouterHelper.getService(ChatPresenter::class.java)
    }

    // 個人主页展示，访问者上报
    private fun checkVisitReport(userId: String, homepageInfo: RoomHomepageInfo) {
        // The guards run in order and the first match logs and returns. No report is made for an
        // empty id, an inactive or banned account, a blacklisted user, or when the viewer is an
        // admin.
        if (visitReportJob?.isActive == true) {
            // 正在上报，本次不执行
            LogHelper.logInfo(LOG_TAG, "checkVisitReport: is in reporting")
            return
        }

        if (userId.isEmpty()) {
            LogHelper.logInfo(LOG_TAG, "checkVisitReport: user id is empty")
            return
        }
        if (homepageInfo.userInfoDetail.user.isInactive()) {
            LogHelper.logInfo(LOG_TAG, "checkVisitReport: user account is ban")
            return
        }

        if (homepageInfo.userInfoDetail.user.isBanned()) {
            LogHelper.logInfo(LOG_TAG, "checkVisitReport: user account is deleted")
            return
        }

        if (homepageInfo.userInfoDetail.isBlack) {
            // 黑名单用户不再进行访问者上报
            LogHelper.logInfo(LOG_TAG, "checkVisitReport: user in blacklist")
            return
        }

        if (UserInfoManager.isAdmin()) {
            // 当前用户是超管，不进行访问者上报
            LogHelper.logInfo(LOG_TAG, "checkVisitReport: self is super manager")
            return
        }

        // Reached only after every guard has passed.
        doVisitorReport(userId)
    }

    private fun doVisitorReport(userId: String) {
        visitReportJob = runOnCoroutine {
            // The report waits 3 seconds inside the job kept in visitReportJob, so leaving the
            // page during this wait lets detachView drop the report.
            delay(3.toDuration(DurationUnit.SECONDS))
            // 这里使用 scop 启动任务
            // 当进行任务上报时，如果界面退出后，界面所在 scope 被销毁后，任务依然需要继续执行
            AppScopeHelper.instance.launch {
                NetData.User.recordVisit(userId, 1)
            }
        }
    }

    private fun buildMomentPreview(momentInfo: MomentInfo) {
        // 拼装文字预览状态
        val build = StringBuilder()
        var index = 0
        val maxLine = if (momentInfo.type == MomentType.Text.type) 8 else 4
        run outer@{
            // Each newline becomes its own marker element, so "ab\ncd" splits into "ab", "###x###"
            // and "cd". A marker counts as one line, and any other segment is cut into
            // pageSize-long chunks.
            momentInfo.text.replace("\n", "\n###x###\n").split("\n").forEach {
                if (it == "###x###") {
                    build.append("\n")
                    index++
                    if (index > maxLine) {
                        return@outer
                    }
                    return@forEach
                }
                // Only a full chunk counts as a wrapped line, and a shorter tail is counted by the
                // newline marker that follows it. With pageSize 30 and a 300-character text moment
                // (maxLine 8), the ninth chunk raises index to 9 and the loop stops with 270
                // characters built.
                it.chunked(pageSize).forEach { nit ->
                    build.append(nit)
                    if (nit.length >= pageSize){
                        index++
                    }
                    if (index > maxLine) {
                        return@outer
                    }
                }
            }
        }
        // The fold text is kept once the count reaches maxLine. Otherwise it is set to null, as
        // for "a\nb", which counts only 1.
        momentInfo.localFoldText = if (index >= maxLine) {
            build.toString()
        } else {
            null
        }
    }

    /**
     * 刷新动态
     */
    private suspend fun refreshMomentData(
        mixMomentResult: MomentListResponse,
        userInfo: UserInfo,
        isRefresh: Boolean,
    ) {
        val mixMomentList = withContext(AppScopeHelper.instance.commonDispatcher) {
            // Type-one items are looked up in momentMap and type-two items in roomMap. An item is
            // dropped when its map entry is missing, when its moment type is not text, video or
            // picture, or when it is neither kind.
            val momentList = mixMomentResult.mixItems.mapNotNull {
                if (it.isTypeOne()) {
                    val momentInfo = mixMomentResult.momentMap?.get(it.id) ?: return@mapNotNull null
                    // Changes the shared MomentInfo in place, copying the page owner's alias and,
                    // further down, their noble ranking onto the moment's user.
                    momentInfo.user.localAlias = userInfo.localAlias
                    buildMomentPreview(momentInfo)
                    val type = when (momentInfo.type) {
                        MomentType.Text.type -> {
                            MixMomentType.Text
                        }

                        MomentType.Video.type -> {
                            MixMomentType.Video
                        }

                        MomentType.Pic.type -> {
                            MixMomentType.Pic
                        }

                        else -> return@mapNotNull null
                    }
                    momentInfo.user.nobleRanking = userInfo.nobleRanking
                    MixMoment(type, momentInfo, null, userInfo)
                } else if (it.isTypeTwo()) {
                    val roomCard =
                        mixMomentResult.roomMap?.get(it.id) ?: return@mapNotNull null
                    MixMoment(MixMomentType.Room, null, roomCard, userInfo)
                } else {
                    null
                }
            }
            return@withContext momentList
        }
        // 分页信息
        val isLastPage = mixMomentResult.isLast()
        // A refresh always fetched page 1, so the next load-more asks for page 2, or stays at 1
        // when nothing is left. A load-more moves forward only when more pages remain, for example
        // 2 to 3 after page 2 comes back with more.
        if (isRefresh) {
            currentPage = if (isLastPage) {
                1
            } else {
                2
            }
        } else {
            if (!isLastPage) {
                currentPage++
            }
        }
        mView?.showMoments(mixMomentList, isRefresh, isLastPage)
    }

    /**
     * 显示动态数据
     */
    private suspend fun showMomentData(
        momentData: HomepageMomentListData,
        userInfo: UserInfo,
    ) {
        // Builds moments from the data embedded in the panel response. Unlike refreshMomentData,
        // it sets no preview text, alias or ranking, and it skips unsupported types.
        val momentList = withContext(AppScopeHelper.instance.commonDispatcher) {
            val momentList = mutableListOf<MixMoment>()
            momentData.momentList?.forEach {
                val type = when (it.type) {
                    MomentType.Text.type -> {
                        MixMomentType.Text
                    }

                    MomentType.Video.type -> {
                        MixMomentType.Video
                    }

                    MomentType.Pic.type -> {
                        MixMomentType.Pic
                    }

                    else -> return@forEach
                }
                val mixMoment = MixMoment(type, it, null, userInfo)
                momentList.add(mixMoment)
            }
            return@withContext momentList
        }
        // 分页信息
        val isLastPage = momentData.isLastPage()
        // Sets paging as a refresh would, because this data always stands for the first page.
        currentPage = if (isLastPage) {
            1
        } else {
            2
        }
        mView?.showMoments(momentList, true, isLastPage)
    }

    override fun setFollowState(identity: String, follow: Boolean) {
        // The loading indicator is hidden as soon as any result arrives, success or failure.
        showLoading()
        doOnCoroutine {
            NetData.User.follow(identity, follow, 5).apply {
                hidLoading()
                if (this is ApiResult.Failure) {
                    showToast(exception.message)
                } else {
                    mView?.showFollowed(follow)
                    // Only a follow, not an unfollow, passes the identity on to the chat service.
                    if (follow) {
                        mConvDataSourceExportHandle?.setCurrentUserId(identity)
                    }
                }
            }
        }
    }

    override fun loadUserInfo(userId: String) {
        doOnCoroutine {
            NetData.User.getRoomOthersPanel(
                identity = userId
            ).apply {
                if (this is ApiResult.Failure) {
                    showToast(exception.message)
                    // A failure always shows a toast, but the failure state is shown only while
                    // loadSuccess is false.
                    if (!loadSuccess) {
                        showLoadFailure(exception.message)
                    }
                } else {
                    val detailInfo = this.data
                    val userInfo = detailInfo.userInfoDetail.user
                    val roomHomepageShowUserInfo = RoomHomepageShowUserInfo(
                        userInfo.headUrl,
                        userInfo.auditedHeadUrl,
                        userInfo.nickName,
                        userInfo.auditedNickName ?: "",
                        userInfo.inCountry?.flagUrl.orEmpty(),
                        userInfo.avatarBox,
                        userInfo.identity,
                        userInfo.showIdentity,
                        userInfo.isOnline,
                        userInfo.gender,
                        userInfo.city,
                        userInfo.birthday,
                        userInfo.currentCountry,
                        userInfo.inCountry,
                        userInfo.currentTimeZone,
                        userInfo.isFollow,
                        userInfo.isVipActive(),
                        userInfo.nobleRanking,
                        userInfo.isBanned(),
                        userInfo.isInactive(),
                        lastTime = userInfo.lastTime,
                        isBlackListed = detailInfo.userInfoDetail.isBlack
                    ).also {
                        // The locally stored alias for this id overrides nothing in the server
                        // data. Only the first medal, or null, is shown.
                        it.alias = UserAliasHelper.getAlias(userId)
                        it.medalInfo = userInfo.medals?.firstOrNull()
                    }
                    val homepagePrinoLiaInfo =
                        detailInfo.prinoLiaData?.run {
                            RoomHomepageShowPrinoLiaInfo(
                                this.totalCount,
                                this.collectedCount,
                                this.list,
                            )
                        }
                    val selfId = UserInfoManager.getIdentity()
                    // The manor counts as related to the viewer when the viewer is the manor
                    // partner or is looking at their own page.
                    val isHas =
                        selfId == detailInfo.loveManorInfo?.manorPartnerIdentity || selfId == userId
                    val loverManorInfo = detailInfo.loveManorInfo?.run {
                        RoomHomepageShowLoverManorInfo(
                            countryInfo = this.countryInfo,
                            headUrl = this.headUrl,
                            avatarBox = this.avatarBox,
                            ringInfo = this.ringInfo,
                            userRelationshipId = this.userRelationshipId,
                            relatedWithMe = isHas
                        )
                    }
                    val userIfo = RoomHomepageShowData(
                        roomHomepageShowUserInfo,
                        homepagePrinoLiaInfo,
                        loverManorInfo,
                        detailInfo.relationShipInfo?.relationList,
                        detailInfo.familyInfo,
                        detailInfo.manorAvatar,
                        detailInfo.endorseInfo
                    )
                    // Order matters: user info is shown first, the visit check runs, the page is
                    // marked loaded, and then the embedded moments are built and shown after a
                    // dispatcher switch.
                    mView?.showUserInfo(userIfo, userInfo)
                    checkVisitReport(userId, detailInfo)
                    showLoadSuccess()
                    showMomentData(detailInfo.momentData, userInfo)
                }
            }
        }
    }

    /**
     * Calls the invite check endpoint. An enabled result completes loading, a result with an
     * invite id shows its reason and the invite, and any other result shows only the reason.
     */
    override fun loadMoments(id: String) {
        showLoading()
        doOnCoroutine {
            NetData.Relationship.checkInvite(id).apply {
                hidLoading()
                if (this is ApiResult.Failure) {
                    showToast(exception.message)
                } else {
                    val data = this.data
                    if (data.isEnabledFlag()) {
                        mView?.showLoadComplete()
                    } else if (data.inviteId != null) {
                        showToast(data.reason)
                        data.inviteId?.also { inviteId ->
                            mView?.showInvite(inviteId)
                        }
                    } else {
                        showToast(data.reason)
                    }
                }
            }
        }
    }

    override fun getMoment(
        userInfo: UserInfo,
        isRefresh: Boolean,
    ) {
        doOnCoroutine {
            // A refresh always asks for page 1 whatever currentPage holds, and each page has 5
            // items.
            val pageNo = if(isRefresh)  1 else currentPage
            val size = 5

            val res = NetData.Moment.getMixedMomentFlowPaged(userInfo.identity, pageNo, size)

            if (res is ApiResult.Failure) {
                // On failure currentPage stays as it was, so the next load-more asks for the same
                // page again.
                mView?.showLoadFailed()
            } else {
                val mixMomentResult = res.data // 动态列表数据

                refreshMomentData(mixMomentResult, userInfo, isRefresh)
            }

        }
    }

    override fun detachView() {
        // Cancels before the base detach so that a report still waiting does not outlive the view.
        visitReportJob?.cancel("homepage visit report job was cancel by detachView")
        visitReportJob = null
        super.detachView()
    }

    companion object {
        const val LOG_TAG = "RoomHomepagePresenter"
    }

    /**
     * The next page number that a load-more will request. It starts at 1 and is rewritten by both
     * moment display paths.
     */
    private var currentPage = 1
    /**
     * The number of characters that counts as one wrapped line in buildMomentPreview: 20 when the
     * app language is Chinese, 30 otherwise.
     */
    private val pageSize = if (AppLangHelper.isChineseLang()) {
        20
    } else {
        30
    }
}
