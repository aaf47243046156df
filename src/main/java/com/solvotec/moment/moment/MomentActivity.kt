/*
 * Renders one moment's detail page (author, text with an inline translate label, pictures or
 * video, like avatars and counts) above a paged, nested comment list, with a comment box that
 * switches between the keyboard and an emoji panel. init turns momentIdExtra into momentId and
 * either renders a preset momentInfo at once or asks the presenter to load it, which comes back
 * through showMomentInfo into renderMoment. renderMoment fills the header, wires clicks and
 * requests the first comment page. The presenter then answers through the
 * MomentContract.MomentView callbacks below, which change momentInfo and the adapter in place and
 * re-run the matching render method. momentInfo is the state every render method reads, and each
 * returns early while it is null; most changes are also broadcast as a MomentItem event through
 * postRefreshEvent, tagged with a string naming the change.
 */
package com.solvotec.moment.moment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.view.panel.PanelView
import com.solvotec.chat_export.PanelEmojiHelper
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.CommentData
import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.entity.MediaInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.TranslateLangConfig
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.type.MediaInfoType
import com.solvotec.commonbase.type.MomentType
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.R
import com.solvotec.moment.admin.AdminMomentManageDialog
import moment.comment.MomentCommentAdapter
import moment.comment.CommentTarget
import common.EventBusUtils
import common.LogUtils
import common.ResUtils
import databinding.ActivityMomentBinding
import databinding.LayoutMomentHeaderBinding
import ui.binding.QuadTextLinearBinding
import ui.binding.SixTextLinearBinding
import app.dialog.CustomDialog
import emoji.EmojiItem
import app.event.BlockAndRemoveMomentEvent
import app.event.MomentHideEvent
import app.event.MomentItem
import helper.DensityUtils
import app.helper.EventReporter
import helper.ImageDownloader
import app.helper.RouterHelper
import helper.TimeUtils
import app.helper.UserVerifyHelper
import helper.toEmojiText
import app.image.loadAvatar
import app.image.loadImageSafe
import edge.insets.EdgeToEdgeHelper
import link.UrlClickSpan
import net.lucode.hackware.magicindicator.MagicIndicator
import app.notification.NotificationTurnOnDialogHelper
import com.blankj.utilcode.util.ScreenUtils
import app.util2.SpanBuilder
import app.common.flow.StringUtils
import ui.DefaultUiConfig
import ui.PageStatus
import app.state.LoadConfig
import app.ext.getAliasOrName
import app.ext.getNationality
import app.ext.getNicknameOrEmpty
import cn.jzvd.JZDataSource as VideoDataSource
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.ChatInputBinding
import ui.binding.ProfileItemBinding
import ui.timer.CountdownListener

/**
 * Acts as the MomentView that the presenter from createPresenter reports to; requests go out
 * through mPresenter and results come back through the override callbacks further down.
 */
class MomentActivity : BaseActivity<MomentPresenterImpl>(), MomentContract.MomentView {

    /**
     * Inflated on first use on the main thread, where NONE mode skips locking; holds the top bar,
     * the comment list, the input row and the panel container.
     */
    private val mainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMomentBinding.inflate(layoutInflater) }
    /**
     * Not placed in the activity layout directly: initRecycler adds its root to commentAdapter as
     * the header view, so the moment body scrolls with the comments and adapter positions are
     * shifted by headerLayoutCount.
     */
    private val headerBinding by lazy(LazyThreadSafetyMode.NONE) { LayoutMomentHeaderBinding.inflate(layoutInflater) }
    private val commentAdapter by lazy { MomentCommentAdapter(this) }
    /**
     * Built once by initPanel and cleared in onDestroy; every use goes through ?., so keyboard and
     * panel calls made before initPanel or after destroy do nothing.
     */
    private var panelHelper: PanelSwitchHelper? = null

    /**
     * Derived from momentIdExtra in init and used for the first load and by onReload; stays 0 when
     * the extra is missing or of another type.
     */
    private var momentId: Int = 0

    /**
     * When true, renderMoment opens the keyboard 100 ms after the activity reaches the resumed
     * state.
     */
    @JvmField
    var needsCoroutineRefresh = false

    /**
     * Index of the picture that renderPicList scrolls to after layout; it is passed straight to
     * getChildAt and the result is dereferenced, so it has to be below the number of pictures
     * added.
     */
    @JvmField
    var focusedMediaIndex = 0

    /**
     * Chooses which adapter index showCommentData highlights with remindComment when the target
     * comment arrives: 1 when true, 0 otherwise.
     */
    @JvmField
    var scrollToNewComment = false
    /**
     * The comment being answered, captured with its adapter position; null means the next send is
     * a top-level comment. It is reset whenever the panel helper reports neither keyboard nor
     * panel, unless isTranslating is set.
     */
    private var replyTarget: CommentTarget? = null
    /**
     * Set just before the translate tool opens and cleared in onActivityResult for that request,
     * so the hint and replyTarget survive the keyboard closing while the tool is in front.
     */
    private var isTranslating = false
    /**
     * Distance from the bottom of the last visible row to the bottom of the list, refreshed on
     * every scroll; a positive value means blank space under the content. The panel helper's
     * scroll measurer subtracts it from how far the content is pushed up.
     */
    private var commentListOffset: Int = 0

    /**
     * Moment id passed in as either a String or an Int; init parses it, and initUiConfig sets the
     * overlay target only when it is non-null.
     */
    @JvmField
    var momentIdExtra: Any? = null
    /**
     * Set in renderMoment, so onDestroy measures the time since the moment was shown rather than
     * since creation; 0 means it never rendered and no visit is reported.
     */
    private var startTimeMillis = 0L

    /**
     * Compared with two list-name literals in showMomentMenu to decide whether the hide and block
     * rows appear, and sent with the visit report in onDestroy.
     */
    @JvmField
    var listSource: String? = "未定义"

    /**
     * If set before init, the page renders it directly without a network load; the callbacks below
     * change this same object in place.
     */
    @JvmField
    var momentInfo: MomentInfo? = null

    /**
     * -1 means there is no comment to jump to; otherwise it is sent with the first comment
     * request, and showCommentData scrolls to it and highlights it when it comes back first in the
     * list.
     */
    @JvmField
    var targetCommentId: Int = -1

    /**
     * initRecycler attaches the header and listeners first, the render calls then fill the header
     * views, and the comment request comes last so its callback finds the adapter ready. Also
     * starts the visit timer that onDestroy reads.
     */
    fun renderMoment() {
        val info = momentInfo ?: return
        startTimeMillis = System.currentTimeMillis()
        initRecycler()
        refreshTopVisibility()
        renderAuthor()
        renderMomentStats()
        renderContent()
        refreshLikeAvatars()
        refreshCommentCount()
        // The input row avatar shows the signed-in user, not the author.
        mainBinding.civCommenterAvatar.loadAvatar(
            UserInfoManager.getAvatar(),
            UserInfoManager.getGender(),
            sizeType = 1
        )
        addClick(
            mainBinding.ivBack,
            mainBinding.commonAvatar,
            mainBinding.tvFollow,
            mainBinding.ivMoreOperation,
            headerBinding.lavLike,
            mainBinding.ivSendComment,
            mainBinding.ivTranslate,
            headerBinding.bgLikes,
            headerBinding.commonAvatar,
            headerBinding.ivOperate,
            headerBinding.tvFollow,
            headerBinding.ivLoveManorMomentLabel
        )
        if (needsCoroutineRefresh) {
            runOnCoroutine(CoroutineRunTime.Resumed, 100) { panelHelper?.toKeyboardState(true) }
        }
        // lastCommentId 0 with no rootId asks for the first top-level page, so the reply lands in
        // the append branch of showCommentData; specifyCommentId carries targetCommentId, which is
        // -1 when there is none.
        mPresenter.getComment(info.id, 0, specifyCommentId = targetCommentId)
        showLoadSirSuccess()
    }

    /**
     * attachType 4 moves the author display from the top bar in mainBinding into the header (see
     * setManorViewsVisible); any other value keeps the normal top bar and hides the title and the
     * header author row.
     */
    fun refreshTopVisibility() {
        val info = momentInfo ?: return
        mainBinding.clNormalMomentTop.visibility = if (info.attachType != 4) View.VISIBLE else View.GONE
        mainBinding.tvLoveMomentTitle.visibility = if (info.attachType == 4) View.VISIBLE else View.GONE
        setManorViewsVisible(info.attachType == 4)
    }

    /**
     * Hides every media container first, so a re-render never shows a stale picture strip or
     * player, then shows only the one matching info.type; any other type leaves all three hidden.
     * Errors from the media builders are logged rather than thrown, so the rest of the page still
     * renders.
     */
    fun renderMomentStats() {
        val info = momentInfo ?: return
        // createTime is narrowed to Int before formatting.
        headerBinding.tvTime.text = TimeUtils.formatMomentTime(info.createTime.toInt())
        // Jumps the like animation to its last or first frame without playing it; updateLikeState
        // is what plays it.
        headerBinding.lavLike.progress = if (info.isLike) 1f else 0f
        headerBinding.run {
            llPic.visibility = View.GONE
            videoPlay.visibility = View.GONE
            spaceMedia.visibility = View.GONE
        }
        try {
            if (info.type == MomentType.Pic.type) {
                renderPicList(info)
            } else if (info.type == MomentType.Video.type) {
                renderVideo(info)
            }
        } catch (error: Exception) {
            LogUtils.e("CatchUtils", "error failure error = ${error.message}")
        }
    }

    /**
     * Rebuilds the picture strip from scratch. Each media item becomes either a tall,
     * region-decoded view (addLongPic) or a plain image (addPicItem), and all of them share one
     * URL list, so a tap opens the preview at the tapped index.
     */
    fun renderPicList(momentInfo: MomentInfo) {
        headerBinding.llPic.removeAllViews()
        val picList = arrayListOf<String>()
        momentInfo.mediaData.forEach { picList.add(it.url) }
        val siv = Rect()
        // The long form is used only when both sides are known and the height is at most 1 or the
        // integer height/width is at least 3. For example, 1080×3300 gives 3 and goes long, while
        // 1080×3200 gives 2 and stays plain.
        momentInfo.mediaData.forEachIndexed { index, mediaInfo ->
            if (mediaInfo.width != 0 && mediaInfo.height != 0 && (mediaInfo.height <= 1 || mediaInfo.height / mediaInfo.width >= 3)) {
                addLongPic(index, mediaInfo, picList)
            } else {
                addPicItem(index, mediaInfo, picList)
            }
        }
        headerBinding.llPic.visibility = View.VISIBLE
        headerBinding.spaceMedia.visibility = View.VISIBLE
        val focusedChild = headerBinding.llPic.getChildAt(focusedMediaIndex)
        // Posted so it runs after layout. The focused child's top minus the first child's top is
        // how far below the strip start it sits, and the list scrolls by that much; with two 450
        // px pictures above it, that is 900 px plus their margins.
        focusedChild.post {
            focusedChild.getGlobalVisibleRect(siv)
            val ll = Rect()
            headerBinding.llPic.getChildAt(0).getGlobalVisibleRect(ll)
            val offset = siv.top - ll.top
            mainBinding.rvComment.scrollBy(0, offset)
        }
    }

    /**
     * Rebuilds the body text: the emoji-rendered original, followed, while no translation is
     * stored, by a smaller clickable translate label; the translated text shows in its own view.
     * Afterwards each URLSpan in the result is overlaid with a UrlClickSpan over the same range.
     */
    fun renderContent() {
        val info = momentInfo ?: return
        headerBinding.run {
            tvContent.visibility = if (StringUtils.isNotEmpty(info.text)) View.VISIBLE else View.GONE
            val translatedText = info.localTranslatedText
            tvTranslatedContent.text = translatedText
            tvTranslatedContent.visibility = if (StringUtils.isNotEmpty(translatedText)) View.VISIBLE else View.GONE
            val originalText = info.text
            if (!originalText.isNullOrEmpty()) {
                val editTextBuilder = SpanBuilder.with(tvContent).append(originalText.toEmojiText(20))
                if (StringUtils.isNotEmpty(originalText) && (translatedText.isNullOrEmpty())) {
                    // 尚未翻译时，追加翻译链接
                    editTextBuilder.append(" ${ResUtils.getString(R.string.com_translate)}")
                        .setClickSpan(ResUtils.getColor(R.color.color_translate_link), false) {
                            // The label's click calls mPresenter.sendComment with the moment id,
                            // the original text and the author identity. Once showTranslation
                            // stores a non-empty localTranslatedText and re-runs this method, the
                            // label is no longer appended.
                            mPresenter.sendComment(info.id, originalText, info.user.identity)
                        }.setFontSize(DensityUtils.sp2px(13))
                }
                editTextBuilder.create()
                // After create() the built text is read back from the view; links are rewritten
                // only when it is Spannable.
                val spanned = tvContent.text
                if (spanned is Spannable) {
                    tvContent.setLinkTextColor(ResUtils.getColor(R.color.color_link))
                    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
                    val spannableString = SpannableStringBuilder(spanned)
                    // Copied into a new builder so spans can be added; positions taken from the
                    // original stay valid because the text is identical. EXCLUSIVE_INCLUSIVE lets
                    // text inserted at a link's end extend that link.
                    for (urlSpan in urlSpans) spannableString.setSpan(
                        UrlClickSpan(urlSpan.url),
                        spanned.getSpanStart(urlSpan),
                        spanned.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvContent.text = spannableString
                }
            }
        }
    }

    /**
     * Fills the same fields either in the header (attachType 4) or in the top bar; nothing happens
     * when momentInfo or its user is null. The follow button is hidden for the signed-in user's
     * own moment or an author already followed, so updateFollowState re-running this hides it
     * after a follow.
     */
    fun renderAuthor() {
        val info = momentInfo ?: return
        val user = info.user ?: return
        if (info.attachType == 4) {
            headerBinding.run {
                tvNickname.text = user.getAliasOrName()
                // The VIP or normal text colour is resolved against the current theme.
                tvNickname.setTextColor(ResUtils.getThemeColor(this@MomentActivity, if (user.isVipActive()) R.color.color_vip_text else R.color.color_text))
                tvNickname.updateUserLevel(user.nobleRanking, user.identity)
                ivVipLabel.visibility = if (user.isVipActive()) View.VISIBLE else View.GONE
                commonAvatar.setData(user.getNicknameOrEmpty(), user.getNationality(), user.gender, sizeType = 1)
                langInfo.bindLanguages(user.skilledLanguages, user.learnLanguages)
                tvFollow.visibility = if (user.identity == UserInfoManager.getIdentity() || user.isFollow) View.GONE else View.VISIBLE
            }
        } else {
            mainBinding.run {
                tvNickname.text = user.getAliasOrName()
                tvNickname.setTextColor(ResUtils.getThemeColor(this@MomentActivity, if (user.isVipActive()) R.color.color_vip_text else R.color.color_text))
                tvNickname.updateUserLevel(user.nobleRanking, user.identity)
                ivVipLabel.visibility = if (user.isVipActive()) View.VISIBLE else View.GONE
                commonAvatar.setData(user.getNicknameOrEmpty(), user.getNationality(), user.gender, sizeType = 1)
                langLevel.bindLanguages(user.skilledLanguages, user.learnLanguages)
                tvFollow.visibility = if (user.identity == UserInfoManager.getIdentity() || user.isFollow) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Toggles the header's author row and its decorations together; refreshTopVisibility passes
     * true only for attachType 4, the opposite of the top bar.
     */
    fun setManorViewsVisible(visible: Boolean) {
        headerBinding.run {
            ivLoveManorMomentTop.visibility = if (visible) View.VISIBLE else View.GONE
            ivLoveManorMomentBottom.visibility = if (visible) View.VISIBLE else View.GONE
            commonAvatar.visibility = if (visible) View.VISIBLE else View.GONE
            ivOperate.visibility = if (visible) View.VISIBLE else View.GONE
            tvNickname.visibility = if (visible) View.VISIBLE else View.GONE
            ivVipLabel.visibility = if (visible) View.VISIBLE else View.GONE
            langInfo.visibility = if (visible) View.VISIBLE else View.GONE
            ivLoveManorMomentLabel.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The label uses the singular string for 0 and 1 and the plural from 2. All three avatar slots
     * are hidden first and then filled from the liker list in order: entries past the third are
     * ignored and a null entry leaves its slot hidden, so five likers show the first three.
     */
    fun refreshLikeAvatars() {
        val info = momentInfo ?: return
        headerBinding.run {
            tvLikeCount.text = "${info.totalPraise} ${ResUtils.getString(if (info.totalPraise < 2) R.string.com_like else R.string.com_likes)}"
            commonAvatarLike1.visibility = View.GONE
            commonAvatarLike2.visibility = View.GONE
            commonAvatarLike3.visibility = View.GONE
            info.getNonNullLikeUsers()?.forEachIndexed { index, userInfo ->
                userInfo?.run {
                    val avatarView = when (index) {
                        0 -> headerBinding.commonAvatarLike1; 1 -> headerBinding.commonAvatarLike2; 2 -> headerBinding.commonAvatarLike3; else -> null
                    }
                    avatarView?.let {
                        it.setData(getHeadUrl(), getCountryCode(), gender, sizeType = 0)
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * A negative total displays as 0, with the same singular/plural rule as likes. Also broadcasts
     * the moment tagged refresh_comment_count, so each path that re-renders the count announces it
     * through this call.
     */
    fun refreshCommentCount() {
        val info = momentInfo ?: return
        val count = info.totalComment.coerceAtLeast(0)
        val text = "$count ${ResUtils.getString(if (count < 2) R.string.com_comment else R.string.com_comments)}"
        headerBinding.tvCommentCount.text = text
        postRefreshEvent(preload = "refresh_comment_count")
    }

    /**
     * Walks medias. The video entry sizes the player to showWidth×showHeight, attaches a
     * DurationListener for play-time reports and sets the URL as the source. A picture entry
     * becomes the poster and, blurred with radius 50, the background. Entries of any other type
     * are skipped, and the tag name is set on the player in every case.
     */
    fun renderVideo(momentInfo: MomentInfo) {
        headerBinding.run {
            momentInfo.medias?.forEach { mediaInfo ->
                val width = mediaInfo.showWidth
                val height = mediaInfo.showHeight
                if (mediaInfo.type == MomentType.Video.type) {
                    // The cast expects videoPlay to sit in a ConstraintLayout.
                    val layout = videoPlay.layoutParams as ConstraintLayout.LayoutParams
                    layout.width = width
                    layout.height = height
                    videoPlay.layoutParams = layout
                    videoPlay.setJzVideoPlayStopCallback(DurationListener(mediaInfo))
                    val jzDataSource = VideoDataSource(mediaInfo.url)
                    videoPlay.setUp(jzDataSource, Jzvd.SCREEN_NORMAL)
                } else if (mediaInfo.type == MediaInfoType.Pic.type) {
                    videoPlay.posterImageView.loadImageSafe(mediaInfo.url, width, height)
                    videoPlay.ivVideoBg.loadImageSafe(mediaInfo.url, width, height, blurRadius = 50)
                    videoPlay.ivVideoBg.visibility = View.VISIBLE
                }
            }
            videoPlay.setStatementContent(momentInfo.tagName)
            videoPlay.visibility = View.VISIBLE
            spaceMedia.visibility = View.VISIBLE
        }
    }

    /**
     * Both views are looked up inside the panel container and asserted with !!, so the layout must
     * contain these ids or the coroutine throws. Picked emoji go to handleEmojiClick.
     */
    fun initEmojiPanel() {
        val emojiPager = mainBinding.panelContainer.findViewById<ViewPager2>(R.id.vp_group_1)
        val emojiIndicator = mainBinding.panelContainer.findViewById<MagicIndicator>(R.id.generalEmojiIndicator)
        runOnCoroutine {
            PanelEmojiHelper.initPanel(this@MomentActivity, emojiPager!!, emojiIndicator!!, true) { emoji ->
                handleEmojiClick(emoji)
            }
        }
    }

    /**
     * The delete key is sent to the input as a DEL down/up pair, so it erases like a hardware
     * backspace. Other emoji are inserted at the cursor only if the result stays within 200
     * characters: 198 plus a 2-char emoji is allowed, 199 is not. A null text counts as 200, so
     * nothing is inserted.
     */
    private fun handleEmojiClick(data: EmojiItem) {
        if (data.isDeleteKey()) {
            val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            mainBinding.etComment.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent)
            mainBinding.etComment.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent)
            return
        }
        val currentLength = mainBinding.etComment.text?.toString()?.length ?: 200
        if (currentLength <= 200 - data.getEmoji().length) {
            try {
                val cursorPos = mainBinding.etComment.selectionStart
                val emojiText = data.getEmoji()
                // insert changes the Editable in place. The whole text is then set again so the
                // emoji in it are rendered, and the cursor goes right after the inserted emoji.
                val content = mainBinding.etComment.text?.insert(cursorPos, emojiText).toString()
                mainBinding.etComment.setText(content.toEmojiText(22))
                mainBinding.etComment.setSelection(cursorPos + emojiText.length)
            } catch (e: Exception) {
                LogUtils.e("CatchUtils", "handle emoji click failure error = ${e.message}")
            }
        }
    }

    /**
     * Sets up the list: the header, load-more paging and click routing by comment show type. Show
     * type 0 is a top-level comment, 1 is a reply, and 2 is the row that showCommentData removes
     * when replies for its root arrive.
     */
    fun initRecycler() {
        val recyclerView = mainBinding.rvComment
        recyclerView.layoutAnimation = null
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = commentAdapter
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Calls the same hook handleBackPress uses, so a touch on the list is handled like
                // a back press for an open keyboard or panel. Returning false never takes the
                // touch away from the rows.
                panelHelper?.hookSystemBackByPanelSwitcher()
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val child =
                        layoutManager.findViewByPosition(findLastVisibleItemPosition)
                    if (child != null) {
                        // For example, a 1600 px list whose last row ends at 1200 px gives 400; a
                        // row reaching past the bottom gives a negative value.
                        commentListOffset = recyclerView.height - child.bottom
                    }
                }
            }
        })
        // The header still shows when there are no comments.
        commentAdapter.headerWithEmptyEnable = true
        commentAdapter.addHeaderView(headerBinding.root)
        commentAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // The paging cursor is the last row's own id for a top-level comment, or its root's id
        // otherwise; if the list ends with reply 57 under root 12, the next page is asked for
        // after 12. An empty list or a missing momentInfo requests nothing.
        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            val momentId = momentInfo?.id ?: return@setOnLoadMoreListener
            if (commentAdapter.data.isNotEmpty()) {
                val lastComment = commentAdapter.data.last()
                val lastCommentId = if (lastComment.getShowType() == 0) lastComment.getId() else lastComment.getRootCommentId()
                mPresenter.getComment(momentId, lastCommentId, null)
            }
        }
        // Overrides the earlier true, so load-more is not triggered while the first page does not
        // fill the screen.
        commentAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Only the views listed here reach the child click listener below.
        commentAdapter.addChildClickViewIds(
            R.id.v1,
            R.id.textView8,
            R.id.text_view_translate,
            R.id.userAvatar,
            R.id.textView11,
            R.id.id_nickname,
            R.id.tv_reply_nick_name
        )
        // Tapping a real comment row starts a reply to it; load-more rows (show type 2) are
        // ignored.
        commentAdapter.setOnItemClickListener { _, _, pos ->
            commentAdapter.data.getOrNull(pos)?.takeIf { it.getShowType() != 2 }?.run {
                showReplyInput(pos)
            }
        }
        // Returning false leaves the long press unconsumed.
        commentAdapter.setOnItemLongClickListener { _, _, pos ->
            val commentInfo = commentAdapter.data.getOrNull(pos)
            if (commentInfo == null || commentInfo.getShowType() == 2) return@setOnItemLongClickListener false
            showCommentMenu(commentInfo, pos)
            false
        }
        // The avatar always opens the commenter's chat. textView11 does so only on top-level rows
        // and id_nickname only on replies, while tv_reply_nick_name opens the chat of the current
        // replyTarget.
        commentAdapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.v1 -> showReplyInput(pos)
                R.id.userAvatar -> {
                    RouterHelper.openUserChat(
                        this@MomentActivity,
                        commentAdapter.data.getOrNull(pos)?.getUser()?.identity,
                        "动态详情评论"
                    )
                }

                R.id.textView11 -> {
                    commentAdapter.data.getOrNull(pos)?.apply {
                        if (getShowType() == 0) RouterHelper.openUserChat(
                            this@MomentActivity,
                            getUser()?.identity,
                            "动态详情评论"
                        )
                    }
                }

                R.id.id_nickname -> {
                    commentAdapter.data.getOrNull(pos)?.apply {
                        if (getShowType() == 1) RouterHelper.openUserChat(
                            this@MomentActivity,
                            getUser()?.identity,
                            "动态详情评论"
                        )
                    }
                }

                R.id.tv_reply_nick_name -> {
                    commentAdapter.data.getOrNull(pos)?.apply {
                        if (getShowType() == 1) RouterHelper.openUserChat(
                            this@MomentActivity,
                            replyTarget?.identity,
                            "动态详情评论"
                        )
                    }
                }

                // Reads the row above the tapped one (pos - 1). For a top-level row it asks for
                // that row's replies from the start (lastCommentId 0); for a reply it continues
                // after that reply under the same root, so reply 57 of root 12 gives
                // getComment(id, 57, 12). Results take the rootId branch of showCommentData.
                R.id.textView8 -> {
                    val moment = momentInfo ?: return@setOnItemChildClickListener
                    val momentId = moment.id
                    val comment = commentAdapter.data.getOrNull(pos - 1) ?: return@setOnItemChildClickListener
                    val rootCommentId = when (comment.getShowType()) {
                        0 -> comment.getId()
                        1 -> comment.getRootCommentId()
                        else -> null
                    }
                    if (rootCommentId != null) {
                        mPresenter.getComment(
                            momentId,
                            if (comment.getShowType() == 0) 0 else comment.getId(),
                            rootCommentId
                        )
                    }
                }

                R.id.text_view_translate -> commentAdapter.toggleTranslate(pos)
            }
        }
    }

    /**
     * Returns at once if the helper is already built; init and initLoadSir both call it. The emoji
     * panel defaults to 220 dp, opens from ivEmoji and keeps its own height instead of following
     * the keyboard's.
     */
    private fun initPanel() {
        if (panelHelper != null) return
        panelHelper = PanelSwitchHelper.Builder(this)
            .addPanelHeightMeasurer {
                getTargetPanelDefaultHeight { DensityUtils.dp2px(220) }
                getPanelTriggerId { R.id.ivEmoji }
                synchronizeKeyboardHeight { false }
            }
            .addPanelChangeListener {
                // With neither keyboard nor panel showing, the emoji button is cleared. Unless the
                // translate tool is open, replyTarget is also dropped and the default hint
                // restored, so closing the input cancels a pending reply.
                onNone {
                    mainBinding.ivEmoji.isSelected = false
                    if (!isTranslating) {
                        mainBinding.etComment.hint = ResUtils.getString(R.string.com_share_your_thoughts)
                        replyTarget = null
                    }
                }
                onPanel { panelView ->
                    if (panelView is PanelView && panelView.id == R.id.panelEmoji) mainBinding.ivEmoji.isSelected =
                        true
                }
                onKeyboard {
                    mainBinding.ivEmoji.isSelected = false
                }
            }
            .addContentScrollMeasurer {
                // Content is pushed up only by what the blank space under the last row cannot
                // absorb. A default of 600 with an offset of 400 scrolls 200, a default of 300
                // with an offset of 400 scrolls 0, and a negative offset scrolls the full default.
                getScrollDistance { defaultDistance ->
                    val offset = commentListOffset
                    if (defaultDistance <= offset) 0 else if (offset < 0) defaultDistance else defaultDistance - offset
                }
                getScrollViewId { R.id.rvComment }
            }
            .logTrack(false)
            .build()
    }

    /**
     * The panel helper is asked first and returns true when it handled the back press for an open
     * keyboard or panel; in any other case the activity finishes.
     */
    private fun handleBackPress() {
        if (panelHelper?.hookSystemBackByPanelSwitcher() != true) {
            finish()
        }
    }

    /**
     * Admins get the admin dialog, whose delete callback removes the comment locally through
     * updateCommentLikeCount with the total lowered by one. Others get a bottom sheet: delete
     * shows to the moment's author or the comment's author, and report is hidden on the user's own
     * comment.
     */
    fun showCommentMenu(
        data: CommentInfo,
        pos: Int
    ) {
        val commentId = data.getId()
        if (UserInfoManager.isAdmin()) {
            val fragment =
                AdminMomentManageDialog.newInstance(commentId, isMoment = false)
            fragment.deleteListener = AdminMomentManageDialog.MomentDeleteListener {
                updateCommentLikeCount(
                    commentId,
                    pos,
                    data.getShowType() == 0,
                    (momentInfo?.totalComment ?: 0) - 1
                )
            }
            fragment.display(supportFragmentManager, AdminMomentManageDialog::class.java)
        } else {
            val builder = QuadTextLinearBinding.inflate(layoutInflater)
            val dialog = CustomDialog.Builder(
                this@MomentActivity,
                builder.root
            ).gravity(Gravity.BOTTOM).adaptNavigationBar(true)
                .animation(R.style.BottomAnimationRoot).create()
            val isMe = momentInfo?.user?.identity == UserInfoManager.getIdentity()
            val isAuthor = data.getUser()?.identity == UserInfoManager.getIdentity()
            builder.tvDeleteComment.visibility = if (isMe || isAuthor) View.VISIBLE else View.GONE
            builder.tvReport.visibility =
                if (data.getUser()?.identity == UserInfoManager.getIdentity()) View.GONE else View.VISIBLE
            builder.tvDeleteComment.setOnClickListener {
                dialog.dismiss()
                // Delete calls mPresenter.likeComment with the comment id, its position and
                // whether it is top-level.
                mPresenter.likeComment(commentId, pos, data.getShowType() == 0)
            }
            builder.tvReport.setOnClickListener {
                dialog.dismiss()
                // The report uses the display id, not the id.
                RouterHelper.openReportWeb(this, ReportType.Comment.type, data.getDisplayId().toString())
            }
            builder.tvCopy.setOnClickListener {
                dialog.dismiss()
                // Copies the translated text when it is shown and non-empty, and the original
                // otherwise; copyToClipboard ignores an empty result.
                val content =
                    if (data.showTranslate && data.translatedComment
                            ?.isNotEmpty() == true
                    ) {
                        data.translatedComment ?: ""
                    } else {
                        data.text ?: ""
                    }
                copyToClipboard(content)
            }
            builder.tvCancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Blank or whitespace-only input does nothing. Account binding is checked before verification,
     * and the verification dialog's callback runs this method again, which re-reads the input.
     * replyTarget is passed along and is null for a top-level comment.
     */
    fun sendComment() {
        val tranMsg = mainBinding.etComment.text?.toString()?.trim()

        if (!tranMsg.isNullOrEmpty()) {
            if (UserVerifyHelper.needBindAccount()) {
                UserVerifyHelper.showBindAccount()
                return
            }
            if (UserVerifyHelper.needVerify()) {
                UserVerifyHelper.showVerifyDialog(showCancel = true) {
                    sendComment()
                }
                return
            }
            mPresenter.sendReply(momentInfo?.id, momentInfo?.user, replyTarget, tranMsg)
        }
    }

    /**
     * self covers the author and, for attachType 4, the account whose identity equals
     * UserInfoManager.userSignature. The user's own moment shows delete; others show follow or
     * unfollow and report, plus hide and block only when listSource names one of the two lists.
     */
    fun showMomentMenu() {
        val fontItem = momentInfo ?: return
        val user = fontItem.user ?: return
        val self = user.identity == UserInfoManager.getIdentity() ||
            (fontItem.attachType == 4 && fontItem.user.identity == UserInfoManager.userSignature)
        val builderStat = SixTextLinearBinding.inflate(layoutInflater)
        val dialogStat = CustomDialog.Builder(this, builderStat.root)
            .cancelable(true).adaptNavigationBar(true).gravity(Gravity.BOTTOM)
            .animation(R.style.BottomAnimationRoot).create()
        builderStat.root.background =
            ResUtils.getDrawable(if (isDarkModel()) R.drawable.bg_surface_low_16_top else R.drawable.bg_surface_16_top)
        builderStat.tvFollow.text = if (user.isFollow) ResUtils.getString(R.string.com_cancel_follow) else "${
            ResUtils.getString(R.string.com_follow)
        } ${user.nickName}"
        builderStat.tvFollow.setTextColor(ResUtils.getColor(if (user.isFollow) R.color.color_on_surface else R.color.color_primarycolor))
        builderStat.tvFollow.visibility = if (self) View.GONE else View.VISIBLE
        builderStat.tvDeleteMoment.visibility = if (self) View.VISIBLE else View.GONE
        builderStat.tvReportMoment.visibility = if (self) View.GONE else View.VISIBLE
        builderStat.tvHideMoment.visibility = if (!self && (listSource == "海外动态列表" || listSource == "国内动态列表")
            ) View.VISIBLE else View.GONE
        builderStat.tvBlock.visibility = if (!self && (listSource == "海外动态列表" || listSource == "国内动态列表")
            ) View.VISIBLE else View.GONE
        builderStat.tvFollow.setOnClickListener {
            dialogStat.dismiss()
            // Sends the opposite of the current follow state, with origin 11.
            mPresenter.followUser(
                user.identity,
                !user.isFollow,
                11
            )
        }
        // deleteMoment is called only for an attachType 4 moment whose author matches the identity
        // or userSignature; every other case calls collectMoment with the moment id.
        builderStat.tvDeleteMoment.setOnClickListener {
            dialogStat.dismiss()
            if (fontItem.attachType == 4) {
                if (fontItem.user.identity == UserInfoManager.getIdentity() || fontItem.user.identity == UserInfoManager.userSignature) {
                    mPresenter.deleteMoment(fontItem.id)
                } else {
                    mPresenter.collectMoment(fontItem.id)
                }
            } else {
                mPresenter.collectMoment(fontItem.id)
            }
        }
        builderStat.tvReportMoment.setOnClickListener {
            dialogStat.dismiss()
            RouterHelper.openReportWeb(this, ReportType.Moment.type, fontItem.id.toString())
        }
        builderStat.tvCancel.setOnClickListener { dialogStat.dismiss() }
        builderStat.tvHideMoment.setOnClickListener {
            momentInfo?.let {
                // Hide posts MomentHideEvent with false and closes the page; block posts the
                // author identity, or an empty string when there is none, and closes the page too.
                EventBusUtils.post(MomentHideEvent(it, false))
                finish()
            }
        }
        builderStat.tvBlock.setOnClickListener {
            EventBusUtils.post(
                BlockAndRemoveMomentEvent(momentInfo?.user?.identity ?: "")
            )
            finish()
        }
        dialogStat.show()
    }

    /**
     * A null pos means a top-level comment, so the target is cleared and the default hint
     * restored. Otherwise the row becomes replyTarget along with its position, the hint names its
     * author, and the list scrolls to pos plus the header count: pos 3 with one header scrolls to
     * 4. An out-of-range pos changes nothing.
     */
    fun showReplyInput(pos: Int?) {
        pos ?: run {
            replyTarget = null
            mainBinding.etComment.hint = ResUtils.getString(R.string.com_share_your_thoughts)
            panelHelper?.toKeyboardState(true)
            return
        }
        commentAdapter.data.getOrNull(pos)?.apply {
            this@MomentActivity.replyTarget = CommentTarget(pos, this)
            mainBinding.etComment.hint = String.format(ResUtils.getString(R.string.com_reply), getUser()?.nickName ?: "")
            panelHelper?.toKeyboardState(true)
            // 滚动到被回复的位置
            val fullPosition = pos + commentAdapter.headerLayoutCount
            mainBinding.rvComment.smoothScrollToPosition(fullPosition)
        }
    }

    /**
     * The height is the image scaled to screen width and capped at screen height, or the screen
     * width when a side is 0. On a 1080×2340 screen, a 1080×4000 image gives 4000, which is capped
     * to 2340.
     */
    fun addLongPic(index: Int, c: MediaInfo, picList: ArrayList<String>) {
        val height = when {
            c.width != 0 && c.height != 0 -> if (c.height * ScreenUtils.getScreenWidth() / c.width > ScreenUtils.getScreenHeight()) ScreenUtils.getScreenHeight() else c.height * ScreenUtils.getScreenWidth() / c.width
            else -> ScreenUtils.getScreenWidth()
        }
        LogUtils.i("MomentActivity", "mediaInfo.height ${c.height} screenHeight ${ScreenUtils.getScreenHeight()} height $height")
        // Zoom, pan and quick scale are all turned off, so the view only displays the band.
        val subSampling = SubsamplingScaleImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                topMargin = DensityUtils.dp2px(4)
            }
            setZoomEnabled(false)
            setPanEnabled(false)
            setQuickScaleEnabled(false)
        }
        headerBinding.llPic.addView(subSampling)
        // The file is downloaded in a coroutine, and a band one screen tall, centred on the
        // original height, is decoded with tiling: (4000−2340)/2 gives top 830 and bottom 3170. If
        // the download returns null the view stays empty but still opens the preview on tap.
        runOnCoroutine {
            val file = ImageDownloader.downloadImage(this@MomentActivity, c.url)
                ?: return@runOnCoroutine
            subSampling.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            val imageSource =
                ImageSource.uri(Uri.fromFile(file)).tilingEnabled().region(
                    Rect(
                        0,
                        (c.height - ScreenUtils.getScreenHeight()) / 2,
                        ScreenUtils.getScreenWidth(),
                        (c.height + ScreenUtils.getScreenHeight()) / 2
                    )
                ).dimensions(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            subSampling.setImage(imageSource)
        }
        subSampling.setOnClickListener {
            RouterHelper.openPicPreview(
                this@MomentActivity,
                picList,
                index,
                "动态详情"
            )
        }
    }

    /**
     * The height is the screen width when a side is 0, the screen height when the image is taller
     * than the screen and at least 3:1, and otherwise proportional: 800×600 on a 1080-wide screen
     * gives 600×1080/800 = 810.
     */
    fun addPicItem(index: Int, mediaInfo: MediaInfo, picList: ArrayList<String>) {
        val height = when {
            mediaInfo.height == 0 || mediaInfo.width == 0 -> ScreenUtils.getScreenWidth()
            mediaInfo.height > ScreenUtils.getScreenHeight() && mediaInfo.height / mediaInfo.width >= 3 -> ScreenUtils.getScreenHeight()
            else -> mediaInfo.height * ScreenUtils.getScreenWidth() / mediaInfo.width
        }
        val image = AppCompatImageView(this).apply {
            // FIT_XY is used when both sides are known and CENTER_CROP when a side is 0; the error
            // drawable fills both drawable arguments of loadImageSafe.
            scaleType = if (mediaInfo.width != 0 && mediaInfo.height != 0) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                topMargin = DensityUtils.dp2px(4)
            }
        }
        headerBinding.llPic.addView(image)
        with(image) {
            loadImageSafe(mediaInfo.url, ScreenUtils.getScreenWidth(), height, R.drawable.bg_pic_error, R.drawable.bg_pic_error)
            setOnClickListener {
                RouterHelper.openPicPreview(
                    this@MomentActivity,
                    picList,
                    index,
                    "动态详情"
                )
            }
        }
    }

    /**
     * Empty text copies nothing and shows no toast; a missing clipboard service is only logged.
     */
    fun copyToClipboard(content: String) {
        if (content.isEmpty()) return
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
            showToast(R.string.com_copy_success)
        } else LogUtils.i("MomentActivity", "copy failure cause by ClipboardManager is null")
    }

    /**
     * isDelete sends null in place of the moment but keeps its id; the id is 0 when momentInfo is
     * null. preload is the tag naming what changed.
     */
    fun postRefreshEvent(isDelete: Boolean = false, preload: String) {
        EventBusUtils.post(
            MomentItem(
                if (isDelete) null else momentInfo,
                momentInfo?.id ?: 0,
                preload
            )
        )
    }

    /**
     * Marks the running load as complete and then as failed, leaving the load-more footer in its
     * failed state.
     */
    override fun showEmptyComments() {
        commentAdapter.loadMoreModule.loadMoreComplete()
        commentAdapter.loadMoreModule.loadMoreFail()
    }

    override fun showEmptyView() {
        NotificationTurnOnDialogHelper.checkAfterFollow(this)
    }

    override fun hideEmptyView() {
        RouterHelper.openBuyVip(this, "13")
    }

    /**
     * Stores whatever the presenter sends, null included; with null, renderMoment returns early
     * and only the success state is shown.
     */
    override fun showMomentInfo(momentInfo: MomentInfo?) {
        this.momentInfo = momentInfo
        showLoadSirSuccess()
        renderMoment()
    }

    override fun showCommentData(
        rootId: Int?,
        lastCommentId: Int,
        data: List<CommentInfo>,
        notMore: Boolean?
    ) {
        val idSet = data.map { it.getId() }.toSet()

        // A non-null rootId means a batch of replies for one root. Existing rows with an incoming
        // id (except id 0) are removed first, then that root's load-more row. The batch then goes
        // after the root when lastCommentId is 0, or after row lastCommentId otherwise, and is
        // dropped if there is no such row; root 12 at index 5 with lastCommentId 0 inserts at 6.
        if (rootId != null) {
            // 删除旧的相同 ID 评论
            val indicesToRemove = commentAdapter.data
                .mapIndexedNotNull { i, comment -> if (idSet.contains(comment.getId()) && comment.getId() != 0) i else null }
            // 从后往前删除，避免前面的删除使后面的索引错位
            indicesToRemove.asReversed().forEach { commentAdapter.removeAt(it) }

            // 找到加载更多条目的索引
            val loadingItemIndex = commentAdapter.data.indexOfFirst {
                it.getShowType() == 2 && it.getRootCommentId() == rootId
            }.takeIf { it != -1 }
            loadingItemIndex?.let { commentAdapter.removeAt(it) }

            // 确定插入位置
            val insertIndex = if (lastCommentId == 0) {
                commentAdapter.data.indexOfFirst { it.getId() == rootId }.takeIf { it != -1 }?.plus(1)
            } else {
                commentAdapter.data.indexOfFirst { it.getId() == lastCommentId }.takeIf { it != -1 }?.plus(1)
            }

            insertIndex?.let { commentAdapter.addData(it, data) }
        } else {
            // Top-level pages are appended. The list scrolls to position 1, the first row after
            // the header, and highlights the chosen index only on the first page, with a target
            // set, and when the first returned comment is that target.
            val isListEmpty = commentAdapter.data.isEmpty()
            commentAdapter.addData(data)

            if (isListEmpty && targetCommentId != -1 && data.isNotEmpty()) {
                val targetIndex = if (scrollToNewComment) 1 else 0
                commentAdapter.data.getOrNull(0)?.takeIf { it.getId() == targetCommentId }?.let {
                    mainBinding.rvComment.scrollToPosition(1)
                    commentAdapter.remindComment(targetIndex)
                }
            }
        }

        // notMore true ends paging; null or false leaves load-more open.
        commentAdapter.loadMoreModule.loadMoreComplete()
        notMore?.takeIf { it }?.let {
            commentAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * The input is cleared before insertion, even if the insert then throws. On both paths the
     * total goes up by one, and refreshCommentCount re-renders and broadcasts it.
     */
    override fun insertComment(
        commentInfo: CommentInfo,
        pos: Int?,
        targetIsRoot: Boolean
    ) {
        mainBinding.etComment.setText("")

        try {
            // A null pos puts the new comment at the top of the list and at the head of
            // momentInfo's stored comments.
            if (pos == null) {
                // 在头部插入新评论
                commentAdapter.addData(0, commentInfo)

                // Wrapped in CommentData so the stored list's head matches the adapter's new first
                // row.
                val list = momentInfo?.getCommentList()
                val commentData = CommentData()
                commentData.commentInfo = commentInfo
                list?.add(0, commentData)
                momentInfo?.run {
                    comments = list
                    totalComment = totalComment.inc()
                }
            } else {
                // 计算插入位置
                val insertIndex = if (targetIsRoot) pos.inc() else pos
                // Goes just below a top-level target (pos + 1) or at the target's own index for a
                // reply; the list then scrolls back to the target row.
                commentAdapter.addData(insertIndex, commentInfo)

                momentInfo?.run {
                    totalComment = totalComment.inc()
                }

                // 滚动到被回复的位置
                val fullPosition = pos + commentAdapter.headerLayoutCount
                mainBinding.rvComment.smoothScrollToPosition(fullPosition)
            }
        } catch (exception: Exception) {
            LogUtils.e("MomentActivity", "addComment failure error：${exception.message}")
        }
        refreshCommentCount()
    }

    /**
     * Sets the moment's total from count and re-renders it. It then removes each row with id
     * commendId and, when isRoot, each row whose root is commendId, also dropping their matches
     * from momentInfo.comments by display id. Deleting root 12 with replies 30 and 31 removes
     * three rows.
     */
    override fun updateCommentLikeCount(commendId: Int, pos: Int, isRoot: Boolean, count: Int) {
        momentInfo?.apply {
            totalComment = count
        }
        refreshCommentCount()
        // Rows are collected first and removed afterwards, since removing from the adapter data
        // inside its own forEach would break the iteration.
        val deleteList = mutableListOf<CommentInfo>()
        commentAdapter.data.forEach { data ->
            if (data.getId() == commendId) {
                deleteList.add(data)
            }
            if (isRoot && data.getRootCommentId() == commendId) {
                deleteList.add(data)
            }
        }
        try {
            deleteList.forEach { data ->
                commentAdapter.remove(data)
                momentInfo?.comments?.removeIf { it.comment.getDisplayId() == data.getDisplayId() }
            }
            postRefreshEvent(preload = "delete_comment")
        } catch (error: Exception) {
        }
    }

    /**
     * Stores the translation on momentInfo; renderContent then shows it and stops appending the
     * translate label.
     */
    override fun showTranslation(translatedText: String) {
        momentInfo?.localTranslatedText = translatedText
        renderContent()
        postRefreshEvent(preload = "refresh_translate_content")
    }

    /**
     * Updates the author's follow flag, re-renders the follow button and broadcasts the change.
     */
    override fun updateFollowState(isFollow: Boolean) {
        momentInfo?.user?.isFollow = isFollow
        renderAuthor()
        postRefreshEvent(preload = "refresh_follow_status")
    }

    /**
     * A like plays the animation and an unlike resets it to frame 0; the count moves by one and
     * never drops below 0. A like puts the signed-in user at the front of the liker list, while an
     * unlike removes each entry with the signed-in identity; refreshLikeAvatars then shows the new
     * first three.
     */
    override fun updateLikeState(isLike: Boolean) {
        momentInfo?.run {
            this.isLike = isLike
        }
        with(headerBinding.lavLike) {
            cancelAnimation()
            if (isLike) playAnimation() else progress = 0F
        }
        val info = momentInfo ?: return
        info.totalPraise = if (isLike) info.totalPraise.inc() else (info.totalPraise - 1).coerceAtLeast(0)
        val travelUsers = momentInfo?.getNonNullLikeUsers()
        if (isLike) {
            travelUsers?.add(0, UserInfoManager.userInfo)
        } else {
            val iterator = travelUsers?.iterator()
            while (iterator?.hasNext() == true) {
                val userInfo = iterator.next()
                if (userInfo?.identity == UserInfoManager.getIdentity()) iterator.remove()
            }
        }
        info.setLikeUsers(travelUsers)
        refreshLikeAvatars()
        postRefreshEvent(preload = "refresh_like_count")
    }

    /**
     * Broadcasts a delete (null moment, same id) and closes the page.
     */
    override fun finishRefresh() {
        postRefreshEvent(isDelete = true, preload = "delete_moment")
        finish()
    }

    /**
     * isTranslating clears on every result for this request, cancel included, so the panel resets
     * normally again. Returned text is capped at 200 characters, the same limit handleEmojiClick
     * keeps, and the cursor goes to its end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TRANSLATE_CODE) isTranslating = false
        if (requestCode == REQUEST_TRANSLATE_CODE && resultCode == RESULT_OK && data != null) {
            var text = data.getStringExtra("translated_msg")
            if (!text.isNullOrEmpty()) {
                if (text.length > 200) {
                    text = text.substring(0, 200)
                }
                mainBinding.etComment.setText(text)
                mainBinding.etComment.setSelection(text.length)
            }
        }
    }

    /**
     * Stops every video player when the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * Visits shorter than 1.5 s, and pages that never rendered, are not reported: 1200 ms is
     * dropped, while 4000 ms is reported with listSource.
     */
    override fun onDestroy() {
        panelHelper = null
        val now = System.currentTimeMillis()
        val duration = now - startTimeMillis
        if (startTimeMillis > 0 && duration > 1_500) {
            EventReporter.reportMomentVisit(momentInfo?.id, listSource, duration)
        }
        super.onDestroy()
    }

    /**
     * A String extra must be numeric, since toInt throws otherwise. With neither a preset moment
     * nor an id, the page closes at once. initPanel runs before rendering so renderMoment's
     * delayed keyboard request finds the helper, and the emoji panel is set up after either path.
     */
    override fun init() {
        momentId = when (momentIdExtra) {
            is String -> (momentIdExtra as String).toInt()
            is Int -> momentIdExtra as Int
            else -> 0
        }
        val momentInfo = momentInfo
        if (momentInfo == null && this.momentId == 0) {
            finish()
            return
        }
        initPanel()
        if (momentInfo != null) renderMoment() else mPresenter.loadMoment(momentId)
        initEmojiPanel()

        // Back presses go through handleBackPress, so an open keyboard or panel gets the first
        // chance to handle them.
        onBackPressedDispatcher.addCallback { handleBackPress() }

        EdgeToEdgeHelper.applyNavigationBarInsets(mainBinding.immersionNavigationBarView, window)
    }

    /**
     * initPanel is called here before the base setup as well as in init; whichever runs first
     * builds the helper.
     */
    override fun initLoadSir() {
        initPanel()
        super.initLoadSir()
    }

    /**
     * The overlay target is set only when an id extra was passed. A failed load shows the error
     * status, and onReload retries by momentId.
     */
    override fun initUiConfig(): LoadConfig {
        val config = DefaultUiConfig()
        config.loadSirTargetView = mainBinding.root
        config.overlayTargetView = if (momentIdExtra == null) null else mainBinding.root
        config.isImmersive = true
        config.failStatus = PageStatus.Error
        return config
    }

    override fun onReload() {
        mPresenter.loadMoment(momentId)
    }

    /**
     * Maps view ids to actions: close, open the author's chat, follow (always sent as true), the
     * moment menu, like with the current state, send, the translate tool, the likers list and the
     * manor homepage. Translate sets isTranslating first and passes the current input and the
     * user's language settings.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.alphaImageView -> finish()
            R.id.userAvatar -> RouterHelper.openUserChat(
                this@MomentActivity,
                momentInfo?.user?.identity,
                "动态详情"
            )

            R.id.imageView18 -> mPresenter.followUser(
                momentInfo?.user?.identity,
                true,
                11
            )

            R.id.cardView6, R.id.cardView9 -> showMomentMenu()
            R.id.avatarButton -> {
                mPresenter.likeMoment(momentInfo?.id, momentInfo?.isLike)
            }

            R.id.sendButton -> sendComment()
            R.id.actionIcon4 -> {
                isTranslating = true
                RouterHelper.openTranslateTool(
                    this,
                    REQUEST_TRANSLATE_CODE,
                    TranslateLangConfig(UserInfoManager.getIdentity(), UserInfoManager.getFirstNativeLanguage(), UserInfoManager.getFirstInterestLanguage()),
                    mainBinding.etComment.text?.toString() ?: "",
                    3
                )
            }

            R.id.animationView -> RouterHelper.openMomentLikes(this, momentInfo?.id ?: 0)
            R.id.constraintLayout5 -> RouterHelper.openLoveManorHomepage(this, momentInfo?.user?.identity, 1)
        }
    }

    override fun supportRTL(): Boolean = true

    override fun createPresenter(): MomentPresenterImpl = MomentPresenterImpl()

    /**
     * Function object that inflates a fresh ProfileItemBinding from the given activity's inflater
     * on each call.
     */
    class MomentBodyBindingFactory(private val activity: ComponentActivity) :
        () -> ViewBinding {
        override fun invoke(): ViewBinding {
            return ProfileItemBinding.inflate(activity.layoutInflater)
        }
    }

    /**
     * Same shape, returning a fresh ChatInputBinding on each call.
     */
    class MomentBindingFactory(private val activity: ComponentActivity) :
        () -> ViewBinding {
        override fun invoke(): ViewBinding {
            return ChatInputBinding.inflate(activity.layoutInflater)
        }
    }

    /**
     * Reports the played URL with its duration on each tick of at least 3000 ms and drops shorter
     * ones; 2500 is ignored, while 3200 is reported.
     */
    internal class DurationListener(private val info: MediaInfo) : CountdownListener {
        override fun onTick(duration: Long) {
            if (duration < 3000L) {
                return
            }
            EventReporter.reportUrlVisit("动态详情", info.url, duration)
        }
    }

    companion object {
        /**
         * Shared by the translate launch in viewClick and the check in onActivityResult.
         */
        const val REQUEST_TRANSLATE_CODE = 1001
    }
}
