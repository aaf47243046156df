/*
 * Shows one broadcast-style barrage: two avatars, a styled message and a background image, filled
 * from the message passed to bind. bind stores that message so the avatar click handlers set up in
 * init can read the clicked user's identity later. It then binds both avatars, builds the text and
 * loads the background. setContent splits the text around hot words and styles each piece with
 * SpanBuilder. Avatar and link clicks go out through containerAbility.
 */
package com.solvotec.room.weight.barrage.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding5.RoomAvatarBarrierBinding
import app.helper.SizeHelper
import app.image.loadUrl
import app.image.setThrottledClickListener
import app.log.AppLangHelper
import app.log.LogHelper
import app.model2.HyperlinkMsgHotInfo
import app.util2.SpanBuilder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.room.R
import com.solvotec.room.weight.barrage.BarrageMessage
import ability.ContainerAbility
import room.barrage.BarrageUserState

class RoomBroadcastStyleBarrageView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflates the layout attached to this view on first access, which happens in init, so the
     * child views exist before any bind; NONE mode does no locking.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        RoomAvatarBarrierBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.room_avatar_barrier, this, true
            )
        )
    }

    /**
     * Receives avatar clicks and hot-word link clicks; while it is null, those clicks do nothing.
     */
    var containerAbility: ContainerAbility? = null

    /**
     * Holds the last message given to bind. The click handlers read it when tapped, so taps before
     * the first bind do nothing.
     */
    private var barrageState: BarrageMessage.BroadcastStyle? = null

    init {
        // The left avatar opens the message's user and the right avatar opens the related user; a
        // null or empty identity skips the callback.
        mBinding.cavAvatar1.setThrottledClickListener {
            val receiverId = barrageState?.user?.identity
            if (!receiverId.isNullOrEmpty()) {
                containerAbility?.onUserClick(receiverId)
            }
        }
        mBinding.cavAvatar2.setThrottledClickListener {
            val receiverId = barrageState?.relatedUser?.identity
            if (!receiverId.isNullOrEmpty()) {
                containerAbility?.onUserClick(receiverId)
            }
        }
    }

    fun bind(barrageMessage: BarrageMessage.BroadcastStyle) {
        this.barrageState = barrageMessage

        bindAvatar(
            mBinding.cavAvatar1, barrageMessage.user
        )
        bindAvatar(
            mBinding.cavAvatar2, barrageMessage.relatedUser
        )
        setContent(barrageMessage)
        // The background is requested at a fixed size of 375 by 109 dp.
        mBinding.ivBarrageBg.loadUrl(
            barrageMessage.barrageBgUrl,
            SizeHelper.dpToPx(375),
            SizeHelper.dpToPx(109)
        )
    }

    private fun setContent(barrageMessage: BarrageMessage.BroadcastStyle) {
        val spanBuilder = SpanBuilder.FACTORY.create(mBinding.tvBarrageContent)
        var msg = barrageMessage.barrageContent
        val identity = "##"
        // 用标记包裹热词，拆分后热词成为独立片段
        val hotIdentify: MutableMap<String, HyperlinkMsgHotInfo?> = mutableMapOf()
        // Every occurrence of each hot word for the current language is wrapped in the marker. For
        // example, "A sent Rose" with the hot word "Rose" becomes "A sent ##Rose##", which splits
        // into "A sent ", "Rose" and "". Empty hot words are skipped, and a later item with the
        // same hotContent overwrites the earlier map entry.
        barrageMessage.hotMaps?.forEach { hotItem ->
            hotItem.getForLanguage(AppLangHelper.getCurrentLang())?.let { hotInfo ->
                hotInfo.hotContent.takeIf { it.isNotEmpty() }?.let { identifier ->
                    msg = msg.replace(hotInfo.hotContent, "$identity$identifier$identity")
                    hotIdentify[hotInfo.hotContent] = hotItem.getForLanguage(AppLangHelper.getCurrentLang())
                }
            }
        }
        // 昵称替换为展示名，热词按配置着色或可点击
        msg.split(identity).forEach { text ->
            val item = when (text) {
                // A segment matches only when it equals the whole nickname, so a nickname is shown
                // as userShowName only when it stands alone between markers. The user is checked
                // before the related user.
                barrageMessage.user?.nickname -> {
                    barrageMessage.user?.userShowName ?: text
                }

                barrageMessage.relatedUser?.nickname -> {
                    barrageMessage.relatedUser?.userShowName ?: text
                }

                else -> {
                    text
                }
            }
            spanBuilder.append(item)
            // The lookup uses the raw segment, not the display name, so a nickname that was
            // replaced still finds its hot-word entry.
            if (hotIdentify.keys.contains(text)) {
                val hotItem = hotIdentify[text]
                if (hotItem != null) {
                    // A null color and a color string that parseColor rejects with an exception
                    // both fall back to contentTextColor.
                    val color = try {
                        hotItem.hotContentColor?.let { Color.parseColor(it) }
                    } catch (e: Exception) {
                        LogHelper.logError("CatchUtils", "error failure error = ${e.message}")
                        null
                    } ?: barrageMessage.contentTextColor
                    // Hot words without a link are only colored; with a link, the span is
                    // clickable and passes the link to containerAbility.
                    if (hotItem.link.isEmpty()) {
                        spanBuilder.setForegroundColor(
                            color
                        )
                    } else {
                        spanBuilder.setClickListener(color, false) {
                            containerAbility?.onLinkClick(hotItem.link)
                        }
                    }
                }
            } else {
                // Plain segments, including the empty ones split off at the edges of a hot word,
                // use the message's text color.
                spanBuilder.setForegroundColor(barrageMessage.contentTextColor)
            }
        }
        spanBuilder.build()
    }

    fun bindAvatar(bindView: CommonAvatarView, userInfo: BarrageUserState?) {
        if (userInfo != null) {
            bindView.visibility = View.VISIBLE
            bindView.setData(
                avatar = userInfo.avatar,
                national = userInfo.nationalFlag,
                avatarBox = userInfo.avatarBox
            )
        } else {
            // GONE rather than INVISIBLE, so a missing user takes no space for that avatar.
            bindView.visibility = View.GONE
        }
    }
}

// Views of the binding above under the names this file reads them by.
private val RoomAvatarBarrierBinding.cavAvatar1 get() = avatarLeft
private val RoomAvatarBarrierBinding.cavAvatar2 get() = avatarRight
private val RoomAvatarBarrierBinding.ivBarrageBg get() = imageView
private val RoomAvatarBarrierBinding.tvBarrageContent get() = commonTextView
