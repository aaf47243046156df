/*
 * Presenter for a moment detail screen: each action runs one NetData request inside a coroutine
 * and passes the result to the attached view through mView. Most actions wrap the request in
 * showLoading/hidLoading; on failure they show the error message as a toast and return before
 * touching the view. loadMoment instead reports failure through showLoadFailure and shows no
 * loading indicator. Media sizes are derived from the screen width captured at construction, and
 * comment pages are flattened into one list of root, reply and placeholder rows with local aliases
 * attached before display.
 */
package com.solvotec.moment.moment

import app.api.AppConfig
import app.helper.EventReporter
import app.helper.RouterHelper
import app.model.CountResponse
import app.model.MomentData
import app.model.TextInfo
import app.model2.CommentPage
import app.model2.IdHolder
import app.storage.UserAliasHelper
import app.translate.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.entity.MediaInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MomentType
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import moment.comment.CommentTarget
import netdata.NetData
import java.math.BigDecimal
import java.math.RoundingMode

class MomentPresenterImpl : BasePresenterImp<MomentContract.MomentView>(), MomentContract.MomentPresenter {

    /**
     * Read once when the presenter is created, so a later change to AppConfig.screenWidth is not
     * seen by the sizing methods.
     */
    private val screenWidth = AppConfig.screenWidth

    /**
     * A null or empty userId returns before any request. On success the view gets the requested
     * follow state, and a follow (not an unfollow) also triggers showEmptyView.
     */
    override fun followUser(userId: String?, isFollow: Boolean, source: Int) {
        if (userId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            showLoading()
            val result = NetData.User.follow(userId, isFollow, source)
            hidLoading()

            // onFailure runs the block when the request failed and isFailure() then holds, so the early
            // return skips the view update.
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            mView?.updateFollowState(isFollow)

            if(isFollow){
                mView?.showEmptyView()
            }

        }
    }

    /**
     * Sends NetData.Moment.deleteMoment for the id; on success it only asks the view to finish
     * refreshing and changes no local data.
     */
    override fun collectMoment(momentId: Int) {
        doOnCoroutine {
            showLoading()

            val result = NetData.Moment.deleteMoment(momentId)
            hidLoading()
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            mView?.finishRefresh()

        }
    }

    /**
     * Same flow as collectMoment, but the request is NetData.Moment.deleteLoveMoment.
     */
    override fun deleteMoment(momentId: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Moment.deleteLoveMoment(momentId)
            hidLoading()
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }
            mView?.finishRefresh()
        }
    }

    /**
     * isLike is the current state; the request and the view update both use its negation, so
     * passing true sends false and shows the moment as not liked.
     */
    override fun likeMoment(momentId: Int?, isLike: Boolean?) {
        if (momentId == null || isLike == null) {
            return
        }

        doOnCoroutine {
            showLoading()
            val result = NetData.Moment.likeContent(momentId, !isLike)
            hidLoading()
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            mView?.updateLikeState(!isLike)
        }
    }

    override fun loadMoment(momentId: Int) {
        runOnCoroutine {
            val result = NetData.Moment.getMomentDetail(momentId)

            if (result.onFailure { showLoadFailure(it.message) }.isFailure) {
                return@runOnCoroutine
            }

            // A successful result must carry a MomentData here; a null or other payload throws at
            // this cast.
            val info = (result.dataOrNull as MomentData).momentValue

            val mediaCount = info?.medias?.size ?: 0
            // True only for a picture moment with two or more media. Each image then shows square:
            // with 3 pictures, every showHeight equals the screen width.
            val isSingle = mediaCount > 1 && null != info && info.type == MomentType.Pic.type

            info?.medias?.forEach { media ->
                media.showWidth = screenWidth
                val ratio = computeAspectRatio(media)
                media.heightRatio = ratio
                media.showHeight = computeImageWidth(
                    ratio,
                    isSingle
                )
            }

            mView?.showMomentInfo(info)
        }
    }

    /**
     * 根据屏幕宽度和媒体信息计算实际展示的高度
     */
    fun computeImageWidth(ratio: Float, isSquare: Boolean): Int {
        // The ratio is clamped to 0.75..1.8 before dividing, and the Float result is truncated.
        // With screenWidth 1080: ratio 2.5 gives 1080 / 1.8 = 600, ratio 0.5 gives 1080 / 0.75 =
        // 1440, and isSquare gives 1080.
        val realRatio =
            if (isSquare) 1f else ratio.coerceIn(3f / 4f, 9f / 5f)
        return (screenWidth / realRatio).toInt()
    }

    /**
     * 计算图片的宽高比
     */
    fun computeAspectRatio(mediaInfo: MediaInfo): Float {
        // A zero width or height falls back to 1f. Otherwise the quotient is kept to two decimals
        // with HALF_DOWN: 1920x1080 gives 1.78, and an exact half such as 9/8 = 1.125 gives 1.12.
        return if (mediaInfo.width != 0 && mediaInfo.height != 0) {
            BigDecimal(mediaInfo.width).divide(
                BigDecimal(mediaInfo.height),
                2,
                RoundingMode.HALF_DOWN
            ).toFloat()
        } else 1f
    }

    /**
     * A null rootId loads the root comments of the moment. A non-null rootId loads replies under
     * that root comment, and only this case shows the loading indicator.
     */
    override fun getComment(
        momentId: Int,
        lastCommentId: Int,
        rootId: Int?,
        specifyCommentId: Int?
    ) {
        doOnCoroutine {
            if (null != rootId) {
                showLoading()
            }

            val result =
                NetData.Moment.getCommentList(momentId, lastCommentId, rootId, specifyCommentId)

            hidLoading()

            // showType: 0 = root comment, 1 = reply, 2 = extra placeholder row
            if (result.onFailure { showToast(it.message) }.isFailure) {
                // When loading replies fails, the view receives one placeholder row for that root
                // with isLast false instead of the empty-comments state.
                if (rootId != null) {
                    mView?.showCommentData(
                        rootId,
                        lastCommentId,
                        listOf(
                            CommentInfo(
                                rootCommentId = rootId,
                                showType = 2
                            )
                        ),
                        false
                    )
                } else {
                    mView?.showEmptyComments()
                }
                return@doOnCoroutine
            }

            val data = result.dataOrNull as CommentPage
            val isFirstLoad = rootId == null
            val isLast = data.isLast()

            val dataList = mutableListOf<CommentInfo>()
            val userSet = mutableSetOf<String>()

            // Root mode adds each root as showType 0, followed by a placeholder row when it has
            // replies. For example, root A with 3 replies and root B with none give [A,
            // placeholder(A.id), B]. Reply mode adds each group of replies as showType 1, followed
            // by a placeholder while the page is not the last.
            data.comments.forEach {
                if (isFirstLoad) {
                    // A missing identity adds an empty string; the set keeps each identity only
                    // once.
                    userSet.add(it.comment.user?.identity ?: "")
                    it.comment.showType = 0
                    dataList.add(it.comment)

                    if (it.comment.totalReply > 0) {
                        dataList.add(
                            CommentInfo(
                                rootCommentId = it.comment.id,
                                showType = 2
                            )
                        )
                    }
                } else {
                    it.list.forEach { reply ->
                        userSet.add(reply.user?.identity ?: "")
                        userSet.add(reply.replyTarget?.identity ?: "")
                        reply.showType = 1
                    }

                    dataList.addAll(it.list)

                    if (!isLast) {
                        dataList.add(
                            CommentInfo(
                                rootCommentId = (it.list.getOrNull(0)?.rootCommentId ?: 0),
                                showType = 2
                            )
                        )
                    }
                }
            }

            // Aliases are fetched once for all collected identities, and a null map leaves every
            // localAlias null. In root mode only authors are collected, so a replyTarget alias is
            // found only when that identity also appears as an author.
            val aliasMap = UserAliasHelper.getAliases(userSet.toList())
            dataList.forEach { replyInfo ->
                replyInfo.user?.localAlias = aliasMap?.get(replyInfo.user?.identity ?: "")
                replyInfo.replyTarget?.localAlias =
                    aliasMap?.get(replyInfo.replyTarget?.identity ?: "")
            }

            mView?.showCommentData(
                rootId,
                lastCommentId,
                dataList,
                isLast
            )
        }
    }

    /**
     * Sends the text to NetData.Translate.translateText as TranslateType.Moment, with the id
     * widened to Long. On failure the event carries the error code and message, and code 16000
     * also hides the empty view. On success the translated text is shown and a success event is
     * reported.
     */
    override fun sendComment(id: Int, content: String, extra: String?) {
        doOnCoroutine {
            showLoading()

            val scene = "3"
            val result = NetData.Translate.translateText(
                content,
                TranslateType.Moment,
                id.toLong(),
                null,
                null,
                extra,
                scene
            )

            hidLoading()

            // The reward-ad service sees the result before the success or failure handling,
            // whatever the outcome; if the service was not found, this call is skipped.
            translateRewardAdService?.handleTranslateResult(result, scene)

            if (result.onFailure {
                    showToast(it.message)
                    EventReporter.translateMoments(
                        "Moment_Detail",
                        "失败：code  = ${it.code}  msg = ${it.message}"
                    )

                    if (it.code == 16000) {
                        mView?.hideEmptyView()
                    }
                }.isFailure) {
                return@doOnCoroutine
            }

            mView?.showTranslation((result.dataOrNull as TextInfo).text)
            EventReporter.translateMoments("Moment_Detail", "成功")
        }
    }

    override fun sendReply(
        rootId: Int?,
        replyToUser: UserInfo?,
        replyTarget: CommentTarget?,
        content: String
    ) {
        // Needs a root id and at least one of replyToUser or replyTarget; with no logged-in user
        // the method also returns before any request.
        if (null == rootId || (null == replyToUser && null == replyTarget)) {
            return
        }

        val userInfo = UserInfoManager.userInfo ?: return
        doOnCoroutine {
            showLoading()

            // The author of the target comment takes precedence over replyToUser.
            val toReplyUser = replyTarget?.comment?.user ?: replyToUser
            val commentInfo = CommentInfo(
                momentId = rootId,
                text = content,
                replyTarget = toReplyUser,
                commentSender = userInfo,
                rootCommentId = when (replyTarget?.comment?.rootCommentId) {
                    // Replying to a root comment (rootCommentId 0) makes that comment the root;
                    // otherwise the target's root is inherited, and no target gives 0. Example:
                    // target id 42 with root 0 gives 42, and target id 57 with root 42 also gives
                    // 42.
                    0 -> {
                        replyTarget.comment?.id
                    }
                    else -> {
                        replyTarget?.comment?.rootCommentId
                    }
                } ?: 0,
                replyCommentId = replyTarget?.comment?.id ?: 0,
                type = 4,
                createTime = (System.currentTimeMillis() / 1000).toInt(),
                // 1 = reply, 0 = root comment
                showType = if (null != replyTarget?.targetId) 1 else 0
            )

            val result = NetData.Moment.publishComment(commentInfo)

            hidLoading()

            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            // The server-assigned id is set only after a successful publish, so the inserted
            // comment carries its real id.
            commentInfo.id = (result.dataOrNull as IdHolder).id

            // The last argument is true when the replied-to comment is a root row (showType 0).
            mView?.insertComment(
                commentInfo,
                replyTarget?.targetId,
                replyTarget?.comment?.showType == 0
            )
        }
    }

    /**
     * Sends NetData.Moment.deleteComment for the comment id. On success it forwards isLike
     * unchanged, together with the count from the CountResponse.
     */
    override fun likeComment(commentId: Int, momentId: Int, isLike: Boolean) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Moment.deleteComment(commentId)
            hidLoading()
            if (result.onFailure { showToast(it.message) }.isFailure) {
                return@doOnCoroutine
            }

            mView?.updateCommentLikeCount(
                commentId,
                momentId,
                isLike,
                (result.dataOrNull as CountResponse).count
            )
        }
    }

    /**
     * NONE mode does no locking, so first access must come from one thread. The router lookup runs
     * once, and a null result is cached as well.
     */
    private val translateRewardAdServiceLazy: Lazy<TranslateRewardAdService?> = lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.translateRewardAdService
    }

    private val translateRewardAdService: TranslateRewardAdService? by translateRewardAdServiceLazy
}
