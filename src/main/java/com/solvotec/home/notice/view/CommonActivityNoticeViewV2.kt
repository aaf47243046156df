/*
 * Shows an activity notice card with a background image, up to two users with avatar and nickname,
 * a content line, a clickable image that follows a link, and a close button. Every constructor
 * inflates the binding first. The four-argument constructor also binds a notice at once; the
 * others need bindNotice called afterwards. Color strings come from the notice and fall back to
 * the highlight color when they fail to parse. Both click paths call dismissNotice on the given
 * callbacks, so removing the card is left to the host.
 */
package com.solvotec.home.notice.view

import app.notice.NoticeCallbacks
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.BarrierCardBinding
import com.solvotec.home.R
import app.log.LogHelper
import common.getColor
import app.image.loadImageSafe
import app.helper.RouterHelper
import app.room.detail.CommonActivityDetailState
import app.room.detail.InternalNoticeUserState

/**
 * 活动弹窗ViewV2
 */
internal class CommonActivityNoticeViewV2 : FrameLayout {

    // region 属性
    private lateinit var mBinding: BarrierCardBinding
    // endregion

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    constructor(
        context: Context,
        notice: CommonActivityDetailState,
        ability: NoticeCallbacks,
    ) : super(context) {
        initBinding()
        bindNotice(notice, ability)
    }

    private fun initBinding() {
        // Inflates with attachToRoot set, so the layout becomes this frame's child; mBinding must
        // be assigned before bindNotice touches any view.
        mBinding = BarrierCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 绑定用户数据
     *
     * @param userInfo 用户信息
     * @param isFirst 是否为第一个用户（主用户），false则为第二个用户
     * @param color 颜色字符串
     */
    private fun bindUser(
        userInfo: InternalNoticeUserState,
        isFirst: Boolean,
        color: String,
    ) {
        // isFirst picks the left slot (left avatar and subtitle text) or the right slot (right
        // avatar and footer text).
        val avatarView = if (isFirst) mBinding.commonAvatarLeft else mBinding.commonAvatarRight
        avatarView.setData(
            avatar = userInfo.headUrl,
            national = userInfo.nationFlag,
            avatarBox = userInfo.avatarBox,
        )

        val nicknameView = if (isFirst) mBinding.subtitleText else mBinding.footerText
        nicknameView.text = userInfo.nickname

        val nicknameColor: Int? =
            try {
                // parseColor throws on an unknown or malformed string, and null here makes the
                // nickname use the highlight color; for example "#FF8800" parses, while "orange"
                // with a typo falls back.
                Color.parseColor(color)
            } catch (e: Exception) {
                LogHelper.error("CatchUtils", "error failure error = ${e.message}")
                null
            }
        nicknameView.setTextColor(nicknameColor ?: getColor(R.color.highlight))
    }

    /**
     * 绑定活动弹窗通知数据
     *
     * @param notice 活动弹窗通知状态
     * @param ability 通知能力接口
     */
    fun bindNotice(
        notice: CommonActivityDetailState,
        ability: NoticeCallbacks,
    ) {
        // 设置背景图片
        mBinding.imageFirst.loadImageSafe(notice.background)

        // 绑定第一个用户信息（主用户）
        val primaryUser = notice.leftUser
        // Visibility is reset on every bind, so rebinding a notice with no left user hides views
        // shown by an earlier notice.
        mBinding.commonAvatarLeft.visibility = if (primaryUser != null) View.VISIBLE else View.GONE
        mBinding.subtitleText.visibility = if (primaryUser != null) View.VISIBLE else View.GONE
        primaryUser?.let {
            bindUser(it, true, notice.nicknameColor)
        }

        // 绑定第二个用户信息（次要用户）
        val secondaryUser = notice.rightUser
        // The same rule applies to the right slot: no right user hides its avatar and footer text.
        mBinding.commonAvatarRight.visibility = if (secondaryUser != null) View.VISIBLE else View.GONE
        mBinding.footerText.visibility = if (secondaryUser != null) View.VISIBLE else View.GONE
        secondaryUser?.let {
            bindUser(it, false, notice.nicknameColor)
        }

        // 设置内容文本
        mBinding.titleText.text = notice.content

        // 设置文本颜色
        val textColor: Int? =
            try {
                // Same fallback as the nicknames: a color string that does not parse leaves the
                // content text in the highlight color.
                Color.parseColor(notice.textColor)
            } catch (e: Exception) {
                LogHelper.error("CatchUtils", "error failure error = ${e.message}")
                null
            }
        mBinding.titleText.setTextColor(textColor ?: getColor(R.color.highlight))

        // 设置图片点击事件
        mBinding.imageFirst.setOnClickListener {
            val url = notice.schemeLink
            // Only a non-empty link dismisses the notice and routes. A null or empty link just
            // logs a warning and leaves the card shown.
            if (url.isNullOrEmpty()) {
                LogHelper.warn(TAG, "showInfo: jump url is null or empty")
            } else {
                // The notice is dismissed first; the link then opens through the splash transit
                // route using this view's context.
                ability.dismissNotice()
                RouterHelper.openSplashTransit(context, url)
            }
        }

        // 设置关闭按钮点击事件
        mBinding.imageSecond.setOnClickListener {
            // Close only dismisses the notice through the callbacks and routes nowhere.
            ability.dismissNotice()
        }
    }

    companion object {
        private const val TAG = "CommonActivityNoticeViewV2"
    }
}
