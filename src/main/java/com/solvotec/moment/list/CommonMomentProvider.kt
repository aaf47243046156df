/*
 * Binds one moment row in a mixed moment list: user header, follow button, text with translation
 * and fold suffix, like avatars and counts, and up to three comment previews, leaving media
 * content to subclasses through convertMoment and getContentLayoutID. A full bind runs through
 * convert(helper, item), while string payloads redraw only one section. Clicks on registered child
 * views start coroutines on the attached adapter for like and follow, open router pages, or show
 * an operate dialog whose callback edits the adapter's list. Like, follow and translation results
 * are written back into the shared MomentInfo and UserInfo objects before the views are redrawn
 * from them.
 */
package com.solvotec.moment.list

import adservice.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.common.flow.ApiResult
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import com.solvotec.commonbase.weight.noble.TvNickname
import com.solvotec.moment.admin.AdminMomentManageDialog
import com.solvotec.moment.list.operate.MixMomentOperateDialog
import app.log.LogHelper
import app.log.ToastHelper
import common.getColor
import common.getString
import app.helper.EventReporter
import app.helper.LoadingDialogHelper
import app.helper.NickNameHelper
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import helper.toEmojiText
import app.ui.text.UrlClickableSpan
import net.NetData
import app.notification.NotificationTurnOnDialogHelper
import app.moment.provider.ExposureMomentProvider
import app.util2.SpanBuilder
import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty

/**
 * Base provider for moment rows; isDark picks the dark row layout and the dark text colors used
 * throughout the binding code.
 */
abstract class CommonMomentProvider(private val isDark: Boolean = false) : ExposureMomentProvider() {

    /**
     * Only the IDs registered here are routed to onChildClick; any other tap in the row goes to
     * onClick.
     */
    init {
        addChildClickViewIds(
            R.id.lavProviderMomentCommentPraise,
            R.id.tvProviderMomentCommentMore,
            R.id.tvProviderMomentContent,
            R.id.tvProviderUserLikes,
            R.id.tvProviderUserFollowStatus,
            R.id.tvProviderUserAvatar,
            R.id.ll_detail_lovemanor_info,
        )
    }

    /**
     * Resolved from the router on first access; stays null when no TranslateAdServiceProvider is
     * returned, so the translation result report is then skipped.
     */
    val mTranslateRewardAdService: TranslateRewardAdService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.rewardAdService
    }

    /**
     * Subclass hook, called last in the full bind, for the content specific to the moment type.
     */
    abstract fun convertMoment(
        helper: BaseViewHolder,
        momentInfo: MomentInfo,
        adapter: CommonMixMomentAdapter,
    )

    /**
     * Layout placed inside the normal content container; returning null leaves the container
     * empty.
     */
    abstract fun getContentLayoutID(): Int?

    override val layoutId: Int get() {
        // Row layout shared by all subclasses, chosen only by the isDark flag.
        return if (isDark) {
            R.layout.moment_dark_provider_mix_moment
        } else {
            R.layout.moment_provider_mix_moment
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val onCreateViewHolder = super.onCreateViewHolder(parent, viewType)
        // Inflation happens once per view holder, so recycled rows keep the subclass content view
        // and only rebind data.
        getContentLayoutID()?.let {
            onCreateViewHolder.getView<FrameLayout>(R.id.llProviderMomentNormalContainer)
                .apply {
                    // Inflated with the container as parent for layout params but not attached,
                    // then added explicitly.
                    val view = LayoutInflater.from(this@CommonMomentProvider.context).inflate(it, this, false)
                    addView(view)
                }
        }
        return onCreateViewHolder
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MixMoment,
        position: Int,
    ) {
        // Rows without a moment ignore child clicks.
        val momentInfo: MomentInfo = data.moment ?: return
        when (view.id) {
            R.id.lavProviderMomentCommentPraise -> {
                // The like toggle is a suspend call, so it runs on the adapter's coroutine runner.
                val adapter: CommonMixMomentAdapter = attachedAdapter ?: return
                adapter.runOnCoroutine {
                    updateMomentLike(momentInfo, helper)
                }
            }

            R.id.tvProviderMomentCommentMore -> {
                momentOperate(data, helper, position)
            }

            R.id.tvProviderMomentContent -> {
                RouterHelper.openMomentDetail(context, momentInfo, toMomentOrigin, true)
            }

            R.id.tvProviderUserLikes -> {
                RouterHelper.openMomentLikes(context, momentInfo.id)
            }

            R.id.tvProviderUserFollowStatus -> {
                // Following is a network call and is skipped when no adapter is attached.
                attachedAdapter?.let { adapter ->
                    adapter.runOnCoroutine {
                        followUser(data, helper)
                    }
                }
            }

            R.id.tvProviderUserAvatar -> {
                RouterHelper.openOtherHomepage(context, momentInfo.user?.identity, "动态列表")
            }

            R.id.ll_detail_lovemanor_info -> {
                RouterHelper.openLoveManorHomepage(context, momentInfo.user.identity, 1)
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MixMoment,
        position: Int,
    ) {
        // Tapping the row body opens the same detail page as the content click, with false instead
        // of true as the last argument.
        val monentInfo: MomentInfo = data.moment ?: return
        RouterHelper.openMomentDetail(context, monentInfo, toMomentOrigin, false)
    }

    /**
     * Partial rebind: each String payload names one section to redraw from the current MomentInfo,
     * avoiding a full rebind of the row.
     */
    override fun convert(helper: BaseViewHolder, item: MixMoment, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        payloads.forEach {
            if (it !is String) return
            val adapter: CommonMixMomentAdapter = attachedAdapter ?: return@forEach
            val monentInfo: MomentInfo = item.moment ?: return
            when (it) {
                "refresh_comment_count" -> {
                    convertCommentCount(helper, adapter, monentInfo)
                }

                "refresh_like_count" -> {
                    refreshLikeStatus(helper, monentInfo, adapter, false)
                }

                "refresh_translate_content" -> {
                    refreshContent(helper, monentInfo)
                }

                "refresh_follow_status" -> {
                    convertFollowStatus(helper, adapter, monentInfo)
                }

                "delete_comment" -> {
                    convertCommentCount(helper, adapter, monentInfo)
                }
            }
        }
    }

    /**
     * Full bind; rows missing the adapter, the moment or its user leave the views as they were.
     */
    override fun convert(helper: BaseViewHolder, item: MixMoment) {
        super.convert(helper, item)
        val adapter: CommonMixMomentAdapter = attachedAdapter ?: return
        val monentInfo: MomentInfo = item.moment ?: return
        val userInfo: UserInfo = item.userInfo ?: return

        convertFollowStatus(helper, adapter, monentInfo)

        // Text-only moments hide the container that holds the subclass content layout.
        helper.setGone(
            R.id.llProviderMomentNormalContainer, itemViewType == MixMomentType.Text.type
        )
        helper.getView<CommonAvatarView>(R.id.tvProviderUserAvatar).setData(
            userInfo.getNicknameOrEmpty(),
            userInfo.getNationality(),
            sizeType = 1,
        )

        // 是否为尊贵会员
        helper.setGone(R.id.ivProviderUserVip, !userInfo.isVipActive())
        helper.getView<TvNickname>(R.id.tvProviderUserNickname)
            .apply {
                text = NickNameHelper.truncateNickName(userInfo.getAliasOrName(), 10)
                // VIP gold wins over the dark theme white; otherwise the default nickname color is
                // used.
                setTextColor(
                    getColor(
                        context,
                        when {
                            userInfo.isVipActive() -> {
                                R.color.v_gold
                            }

                            isDark -> {
                                R.color.c_white
                            }

                            else -> {
                                R.color.black_20_dark_100
                            }
                        }
                    )
                )

                updateUserLevel(userInfo.nobleRanking, userInfo.identity)
            }

        // 语言
        helper.getView<LanguageInfoViewV2>(R.id.lifvProviderMomentUserLanguage)
            .setLanguages(
                userInfo.skilledLanguages,
                userInfo.learnLanguages,
            )
        helper.getView<LanguageInfoViewV2>(R.id.lifvProviderMomentUserLanguage)
            .setLangNameColor(if (isDark) R.color.c_white else R.color.v_gray)

        // 时间
        helper.getView<AppCompatTextView>(R.id.tvProviderMomentTime)
            .text = TimeFormatHelper.formatRelativeTime(monentInfo.createTime.toInt())

        // 坐标
        helper.setGone(R.id.cteProviderMomentLocation, monentInfo.location.isNullOrEmpty())
        // Exactly one of the two location views shows: cteProviderMomentLocation when a location
        // exists, civProviderMomentLocation when it is empty.
        helper.setGone(R.id.civProviderMomentLocation, !monentInfo.location.isNullOrEmpty())
        // Content is redrawn here as well as by the refresh_translate_content payload.
        refreshContent(helper, monentInfo)
        helper.setText(R.id.tvProviderMomentLocation, monentInfo.location)
        helper.setGone(R.id.tvProviderMomentLocation, monentInfo.location.isNullOrEmpty())

        // 点赞
        refreshLikeStatus(helper, monentInfo, adapter, false)

        // 评论
        convertCommentCount(helper, adapter, monentInfo)

        // The separator line shows only for attachType 4.
        helper.getView<View>(R.id.sProviderMomentLine).visibility =
            if (monentInfo.attachType == 4) View.VISIBLE else View.GONE

        // Runs after the shared sections, so the subclass sees a fully bound header.
        convertMoment(helper, monentInfo, adapter)
    }

    /**
     * Builds the comment count label and the preview rows. Example: totalComment 1 gives "1 " plus
     * strComment, totalComment 5 gives "5 " plus strComments, and 0 or below hides the label.
     */
    fun convertCommentCount(
        helper: BaseViewHolder,
        adapter: CommonMixMomentAdapter,
        momentInfo: MomentInfo,
    ) {
        helper.setText(
            R.id.tvProviderMomentCommentCount,
            "${momentInfo.totalComment.coerceAtLeast(0)} ${if (momentInfo.totalComment < 2) adapter.strComment else adapter.strComments}"
        )

        helper.setGone(
            R.id.tvProviderMomentCommentCount,
            momentInfo.totalComment <= 0
        )

        // Every preview row is hidden first, so a recycled holder never keeps rows from an earlier
        // moment when this one has fewer comments.
        helper.setGone(R.id.tvProviderMomentComment1Avatar, true)
        helper.setGone(R.id.tvProviderMomentComment2Avatar, true)
        helper.setGone(R.id.tvProviderMomentComment3Avatar, true)

        helper.setGone(R.id.tvProviderMomentComment1Content, true)
        helper.setGone(R.id.tvProviderMomentComment2Content, true)
        helper.setGone(R.id.tvProviderMomentComment3Content, true)

        helper.setGone(R.id.tvProviderMomentComment1Split, true)
        helper.setGone(R.id.tvProviderMomentComment2Split, true)
        helper.setGone(R.id.tvProviderMomentComment3Split, true)

        val ids = arrayOf(
            intArrayOf(R.id.tvProviderMomentComment1Avatar,
                R.id.tvProviderMomentComment1Content,
                R.id.tvProviderMomentComment1Split),
            intArrayOf(R.id.tvProviderMomentComment2Avatar,
                R.id.tvProviderMomentComment2Content,
                R.id.tvProviderMomentComment2Split),
            intArrayOf(R.id.tvProviderMomentComment3Avatar,
                R.id.tvProviderMomentComment3Content,
                R.id.tvProviderMomentComment3Split)
        )
        // Only the first three comments fill rows; any later index returns from the lambda without
        // drawing.
        momentInfo.getComments().forEachIndexed { index, comment ->
            val (avatarIdx, contentIdx, nick) =
                if (index < ids.size) ids[index] else return@forEachIndexed
            // Same color rule as the header nickname, but dark mode uses white_80.
            val textColorResId = if (comment.commentInfo.getUser()?.isVipActive() == true) {
                R.color.v_gold
            } else if (isDark) {
                R.color.white_80
            } else {
                R.color.black_20_dark_100
            }
            helper.getView<TvNickname>(nick).apply {
                text = comment.commentInfo.getUser()?.displayName.orEmpty()
                setTextColor(getColor(context, textColorResId))
                updateUserLevel(
                    comment.commentInfo.getUser()?.nobleRanking ?: 0,
                    comment.commentInfo.getUser()?.identity.orEmpty()
                )
            }
            helper.getView<CommonTextView>(contentIdx).apply {
                text = ":"
                setTextColor(getColor(context, textColorResId))
            }
            // The view with the Avatar ID receives the comment text as emoji text at size 16, the
            // Split view shows the nickname, and the Content view shows a colon.
            helper.getView<TextView>(avatarIdx).text = comment.commentInfo.getContent().toEmojiText(16)
            helper.setGone(contentIdx, false)
            helper.setGone(avatarIdx, false)
            helper.setGone(nick, false)
        }
    }


    /**
     * Hides the follow button on the homepage, on the user's own moment, or when already followed,
     * then copies the follow flag to the adapter item with the same moment id.
     */
    fun convertFollowStatus(
        helper: BaseViewHolder,
        adapter: CommonMixMomentAdapter,
        momentInfo: MomentInfo,
    ) {
        val userInfo: UserInfo = momentInfo.user ?: return
        val isSelf = adapter.selfId == userInfo.identity
        helper.setGone(R.id.tvProviderUserFollowStatus, adapter.isHomepage || isSelf || userInfo.isFollow)
        // Rows are matched by moment id, not by the holder's position; when no row matches, the
        // copy is skipped.
        val position = adapter.data
            .indexOfFirst { it.moment?.id == momentInfo.id }
            .takeIf { it >= 0 }
            ?: return
        val moment: MixMoment = adapter.getItemOrNull(position) ?: return
        moment.userInfo?.isFollow = userInfo.isFollow
    }

    /**
     * Toggles following for the row's user, showing a loading dialog while the request runs.
     */
    private suspend fun followUser(data: MixMoment, helper: BaseViewHolder) {
        val userInfo = data.userInfo ?: return
        LoadingDialogHelper.show()
        // The new state is the opposite of the current flag: unfollowed becomes a follow request.
        val isFollow = !userInfo.isFollow // 切换关注状态
        val result = NetData.User
            .follow(userInfo.identity, isFollow, 7)
        LoadingDialogHelper.dismiss()
        if (result is ApiResult.Failure) {
            ToastHelper.showShort(result.error.message.orEmpty())
            LoadingDialogHelper.dismiss()
            return
        }
        // Local state changes only after a successful response; the button hides once the user is
        // followed.
        userInfo.isFollow = isFollow
        helper.setGone(R.id.tvProviderUserFollowStatus, isFollow)
        ToastHelper.showShort(R.string.follow_succeeded.getString())
        NotificationTurnOnDialogHelper.checkAfterFollow(context)
    }

    /**
     * Changes the like state, count and like avatar list locally, redraws them with animation, and
     * then sends the request; a failed request only shows a toast.
     */
    private suspend fun updateMomentLike(momentInfo: MomentInfo, helper: BaseViewHolder) {
        val isLike = momentInfo.isLike
        momentInfo.run {
            this.isLike = !isLike
            var newCount = totalPraise
            // Liking inserts the current user at index 0 so the avatar appears first; for example
            // totalPraise 3 becomes 4.
            if (!isLike) {
                getLikeUsers().run {
                    this.add(
                        0,
                        UserInfoManager.userInfo
                    )
                    momentInfo.likeUsers = this
                }
                newCount++
            } else {
                val iterator = likeUsers?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    iterator.next().run {
                        if (identity == UserInfoManager.getIdentity()) {
                            iterator.remove()
                        }
                    }
                }
                // Unliking removes every entry with the current user's identity and lowers the
                // count, never below 0.
                newCount = (newCount - 1).coerceAtLeast(0)
            }
            this.totalPraise = newCount
        }
        // Redrawn with showLavAnim true, so the heart animation plays only when the new state is
        // liked.
        refreshLikeStatus(helper, momentInfo, attachedAdapter!!, true)

        // The requested state is the inverse of the value read before the toggle, which matches
        // the new local state.
        val result = NetData.Moment.likeContent(momentInfo.id, !isLike)
        if (result is ApiResult.Failure) {
            ToastHelper.showShort(result.error.message.orEmpty())
        }
    }

    /**
     * Draws the like button, the count label and up to three like avatars from momentInfo.
     */
    private fun refreshLikeStatus(
        helper: BaseViewHolder,
        momentInfo: MomentInfo,
        adapter: CommonMixMomentAdapter,
        showLavAnim: Boolean,
    ) {
        val lavPraise = helper.getView<LottieAnimationView>(R.id.lavProviderMomentCommentPraise)
        // Without animation the Lottie view jumps to its last frame when liked or to its first
        // frame when not.
        if (momentInfo.isLike && showLavAnim) {
            lavPraise.playAnimation()
        } else {
            lavPraise.cancelAnimation()
            lavPraise.progress = if (momentInfo.isLike) 1f else 0f
        }
        helper.setText(
            R.id.tvProviderMomentLikeCount, getStrLikeNum(momentInfo.totalPraise, adapter)
        )

        // All avatars are hidden first, so fewer likers than before leave no stale avatars.
        helper.setGone(R.id.ivProviderMomentLike1, true)
        helper.setGone(R.id.ivProviderMomentLike2, true)
        helper.setGone(R.id.ivProviderMomentLike3, true)

        val likes = arrayOf(
            R.id.ivProviderMomentLike1,
            R.id.ivProviderMomentLike2,
            R.id.ivProviderMomentLike3,
        )
        // Null users and indices past the third are skipped.
        momentInfo.getLikeUsers().forEachIndexed { index, userInfo ->
            val avatarIdx = if (index < likes.size) likes[index] else null
            userInfo ?: return@forEachIndexed
            avatarIdx ?: return@forEachIndexed
            helper.getView<CommonAvatarView>(avatarIdx).setData(
                userInfo.getNicknameOrEmpty(),
                userInfo.getNationality(),
                userInfo.gender,
                sizeType = 0,
            )
            helper.setGone(avatarIdx, false)
        }
    }

    /**
     * Opens the more-options dialog for a row; nothing opens without an attached adapter and
     * fragment manager.
     */
    private fun momentOperate(
        data: MixMoment,
        helper: BaseViewHolder,
        position: Int,
    ) {
        val adapter: CommonMixMomentAdapter = attachedAdapter ?: return
        val manager: FragmentManager = adapter.fragmentManager ?: return
        val monentInfo: MomentInfo? = data.moment
        val momentId = monentInfo?.id
        // Admins get the admin management dialog instead, except on the self homepage origin.
        if (UserInfoManager.isAdmin() && momentId != null &&
            attachedAdapter?.useOrigin != "Self_Homepage"
        ) {
            AdminMomentManageDialog.newInstance(
                momentId,
                true,
                isDark
            ).display(manager, AdminMomentManageDialog::class.java)
            return
        }
        // The second argument is true only on the two moment home origins; the listener keeps this
        // row's data, holder and position for the dialog's callbacks.
        MixMomentOperateDialog
            .newInstance(
                data,
                attachedAdapter?.useOrigin == "Abroad_Moment_Home" ||
                        attachedAdapter?.useOrigin == "Mainland_Moment_Home",
                isDark,
            ).apply {
                callback = MomentOperateListener(data, helper, this@CommonMomentProvider, position)
            }
            .display(manager, MixMomentOperateDialog::class.java)
    }

    /**
     * Translates the moment text and shows it below the original; empty text or no attached
     * adapter means no request.
     */
    private fun translate(
        helper: BaseViewHolder,
        momentInfo: MomentInfo,
        itemPos: Int,
    ) {
        val adapter: CommonMixMomentAdapter = this.attachedAdapter ?: return
        val momentContent = momentInfo.text
        val identity = momentInfo.id
        val type = TranslateType.Moment
        // Moments without text send no translation request.
        if (momentContent.isNullOrEmpty()) return

        adapter.runOnCoroutine {
            LoadingDialogHelper.show()
            val result = NetData.Translate.translateText(
                content = momentContent,
                translateType = type,
                relatedId = identity.toLong(),
                toUserId = momentInfo.user.identity,
                thirdParty = "3"
            )
            LoadingDialogHelper.dismiss()
            // The raw result goes to the reward ad service before any success or failure handling.
            mTranslateRewardAdService?.reportResult(result, "3")
            when (result) {
                is ApiResult.Failure -> {
                    ToastHelper.showShort(result.error.message.orEmpty())
                    EventReporter.reportTranslateMoments(
                        origin = adapter.useOrigin,
                        "失败：code = ${result.error.code} msg = ${result.error.message.orEmpty()}"
                    )
                    // A failure with error code 16000 also opens the VIP purchase page with source
                    // "13".
                    if (result.error.code == 16000) {
                        RouterHelper.openBuyVip(
                            context = context, source = "13"
                        )
                    }
                }

                is ApiResult.Success -> {
                    // The trimmed translation is stored on the moment that was passed in.
                    momentInfo.localTranslatedText = result.data.trimmedText
                    val itemMoment = adapter.getItemOrNull(itemPos)?.moment
                    // The item at itemPos may have changed while the request ran, so it is updated
                    // only when its moment id still matches.
                    if (itemMoment != null && itemMoment.id == momentInfo.id) {
                        itemMoment.localTranslatedText = result.data.trimmedText
                    }
                    refreshContent(helper, momentInfo)
                    EventReporter.reportTranslateMoments(
                        origin = adapter.useOrigin, "成功"
                    )
                }
            }
        }
    }

    /**
     * Draws the moment text, the translation line and a clickable suffix; used by the full bind,
     * the translate payload and translation success.
     */
    fun refreshContent(
        helper: BaseViewHolder,
        momentInfo: MomentInfo,
    ) {
        // Stored fold text takes precedence over the full text; a null text becomes an empty
        // string.
        val momentContent: String? = if (momentInfo.hasLocalFoldText()) {
            momentInfo.localFoldText
        } else {
            momentInfo.text ?: ""
        }
        val contentTexView =
            helper.getView<AppCompatTextView>(R.id.actvProviderMomentNormalContent)

        helper.setText(R.id.tvProviderMomentNormalUserTranslateContent, momentInfo.localTranslatedText ?: "")
        // The translation line hides when the moment has no text, has no translation yet, or is
        // showing folded text.
        helper.setGone(R.id.tvProviderMomentNormalUserTranslateContent, momentInfo.text.isNullOrEmpty() ||
                momentInfo.localTranslatedText.isNullOrEmpty() || momentInfo.hasLocalFoldText())

        if (momentContent.isNullOrEmpty() || momentContent.isNullOrBlank()) {
            contentTexView.visibility = View.GONE
        } else {
            contentTexView.visibility = View.VISIBLE
            // Builds the text at 16sp followed by a 13sp suffix: "... " plus the view-fully string
            // when folded, a translate hint when no translation exists, otherwise empty. The
            // colored click listener acts on this suffix.
            SpanBuilder.create(contentTexView).append(
                momentContent.toEmojiText(18)
            ).setFontSize(16, true).append(
                when {
                    momentInfo.hasLocalFoldText() -> {
                        "... ${R.string.comment_view_fully.getString()}"
                    }

                    momentInfo.localTranslatedText.isNullOrEmpty() -> {
                        " ${R.string.translate_function_tips.getString()}"
                    }

                    else -> {
                        ""
                    }
                }
            ).setFontSize(13, true).setClickListener(
                getColor(
                    if (isDark) {
                        R.color.c_bbbbbb
                    } else {
                        R.color.violet_dark_80_dark
                    }
                ),
                false,
            ) {
                // On a folded moment the suffix opens the detail page; otherwise it starts
                // translation for the holder's current adapter position.
                if (momentInfo.hasLocalFoldText()) {
                    RouterHelper.openMomentDetail(context, momentInfo, toMomentOrigin, false)
                } else {
                    this@CommonMomentProvider.translate(
                        helper,
                        momentInfo,
                        helper.bindingAdapterPosition
                    )
                }
            }.create()

            // 为内容中的链接设置点击跳转
            try {
                // The text already set by SpanBuilder is read back so existing URL spans can be
                // found.
                val text = contentTexView.text
                if (text is Spannable) {
                    contentTexView.setLinkTextColor(getColor(R.color.v_pink))
                    // Each URLSpan keeps its range but gets a UrlClickableSpan in the copied
                    // builder, which then replaces the view's text.
                    val urls = text.getSpans(0, text.length, URLSpan::class.java)
                    val urlStyleContent = SpannableStringBuilder(text)
                    urls.forEach { urlSpan ->
                        val urlClick = UrlClickableSpan(
                            url = urlSpan.url,
                        )
                        urlStyleContent.setSpan(
                            urlClick, text.getSpanStart(urlSpan),
                            text.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    contentTexView.text = urlStyleContent
                }
            } catch (e: Exception) {
                LogHelper.error("CatchUtils", "moment list add url click jump failure error = ${e.message}")
            }
        }
    }

    /**
     * Maps the adapter's useOrigin to the origin label sent when opening the moment detail; an
     * unknown or null origin gets the last fallback label.
     */
    private val toMomentOrigin: String
        get() {
            return when (attachedAdapter?.useOrigin) {
                "Abroad_Moment_Home" -> "海外动态列表"
                "Mainland_Moment_Home" -> "国内动态列表"
                "Room_Homepage" -> "房间内他人主页"
                "Other_Homepage" -> "他人主页"
                "Self_Homepage" -> "个人主页"
                else -> "未定义"
            }
        }

    /**
     * Singular below 2, plural otherwise: 0 and 1 use strLike, 2 uses strLikes.
     */
    private fun getStrLikeNum(likeNum: Int, adapter: CommonMixMomentAdapter): String {
        return "$likeNum ${if (likeNum < 2) adapter.strLike else adapter.strLikes}"
    }
}
